/*
 * Draws one track row of the home list and runs its visit action. TrackItemContent owns the row's
 * state: the latest visit result, the visited flag and whether the reset dialog is open. It passes
 * these to TrackItemLayout, which only renders them and reports taps. A tap on the action button
 * opens ResetDialog when the session flag is false. Otherwise it collects the view model's visit
 * flow and writes each emitted state into trackData, which switches the button area between a
 * spinner and an icon.
 */
package app.home3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.navigation.AppViewModel
import androidx.navigation.NavController
import app.theme.AppSpacing
import app.theme.AppTheme
import app.theme.Typography
import androidx.compose.foundation.Image
import app.category.CategoryChip
import app.ui.dialog.ResetDialog
import androidx.compose.runtime.LaunchedEffect as DataChangedEffect
import coil.compose.AsyncImage
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.ListItemContainer
import kotlinx.coroutines.launch

@Composable
fun TrackItemContent(
    track: ListItemContainer.TrackItem,
    navHostController: NavController,
    appViewModel: AppViewModel
) {
    val scope = rememberCoroutineScope()
    // The session value is used as a Boolean, and the visit action branches on it being false.
    val session by appViewModel.sessionFlow.collectAsState()
    // Holds the latest state emitted by the visit flow; it starts empty and survives recomposition
    // through remember.
    var trackData by remember { mutableStateOf<Data<*>>(Data.empty<Any>()) }
    // Seeded once from the track, because remember does not rerun its initializer when the track's
    // data changes later.
    var isVisited by remember { mutableStateOf(track.data.isVisited) }
    var showReset by remember { mutableStateOf(false) }

    // Keeps the visited flag in step with the loaded track data
    DataChangedEffect(trackData) {
        if (trackData.isActionButtonVisible()) {
            isVisited = track.data.isVisited
        }
    }

    TrackItemLayout(
        modifier = Modifier,
        item = track,
        navHostController = navHostController,
        visitAction = {
            val currentSession = session
            if (!currentSession) {
                // Without a session the visit is not sent, and the reset dialog is shown instead.
                showReset = true
            } else {
                // This scope is tied to the composable, so the collection is cancelled when the
                // row leaves composition.
                scope.launch {
                    // As TrackVisitClickAction: the track's visit is sent and each state shown; a
                    // confirmed visit marks the track visited.
                    appViewModel.observeVisiting(track.data.id, false).collect { trackData = it; if (it.isSuccess()) track.isVisited = true }
                }
            }
        },
        data = trackData,
        isVisited = isVisited
    )

    // The dialog stays on screen until its onDismiss callback clears the flag.
    if (showReset) {
        ResetDialog(onDismiss = { showReset = false }, navHostController = navHostController)
    }
}

@Composable
fun TrackItemLayout(modifier: Modifier, item: ListItemContainer.TrackItem, navHostController: NavController, visitAction: () -> Unit, data: Data<*>, isVisited: Boolean) {
    // Tapping the row outside the visit button opens the track detail screen for this item.
    Column(modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clickable { navHostController.navigateToTrackDetail(item) }
        .padding(horizontal = AppSpacing.horizontal, vertical = 12.dp)) {
        Box(Modifier.wrapContentSize()) {
            // The image has a fixed 256dp height and 32dp rounded corners; its null description
            // marks it as decorative.
            AsyncImage(contentDescription = null, modifier = Modifier
                .fillMaxWidth()
                .height(256.dp)
                .clip(RoundedCornerShape(32.dp)), model = item.data.imageUrl)
            // The chip is drawn only when the metadata has a category, and it overlays the image's
            // top-right corner.
            item.metadata.category?.let { CategoryChip(data = it, modifier = Modifier.padding(top = 16.dp, end = 16.dp).align(Alignment.TopEnd)) }
        }
        Spacer(modifier = Modifier.height(12.dp))
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the texts whatever width is left after the 8dp spacer and 48dp box,
            // so long names and distances are cut with an ellipsis.
            Column(Modifier.weight(1f)) {
                Text(text = item.data.name, style = Typography.body, color = AppTheme.current.textDark, overflow = TextOverflow.Ellipsis, maxLines = 1)
                Text(text = item.data.displayDistance, style = Typography.overline, color = AppTheme.current.textDark, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
            Spacer(modifier = Modifier.width(8.dp))
            // The fixed 48dp box keeps the row layout steady whether it shows the button, a
            // spinner or nothing.
            Box(Modifier.size(48.dp)) {
                // The button wins when data allows it; otherwise a spinner shows while loading,
                // and any other state leaves the box empty.
                if (data.isActionButtonVisible()) {
                    val icon = if (isVisited) {
                        painterResource(R.drawable.ic_check)
                    } else {
                        painterResource(R.drawable.ic_arrow)
                    }
                    // Only the unvisited arrow is tinted with the dark text colour; the check icon
                    // keeps its own colours.
                    Image(
                        painter = icon,
                        contentDescription = stringResource(if (isVisited) R.string.visited else R.string.visit),
                        modifier = Modifier
                            .size(48.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .background(AppTheme.current.backgroundGray, RoundedCornerShape(16.dp))
                            .clickable(onClick = visitAction)
                            .padding(8.dp),
                        colorFilter = if (!isVisited) ColorFilter.tint(AppTheme.current.textDark) else null
                    )
                } else if (data.isLoading()) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center).size(24.dp))
                }
            }
        }
    }
}
