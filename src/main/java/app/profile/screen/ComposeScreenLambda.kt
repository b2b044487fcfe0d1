/*
 * Builds the composable lambdas that navigation graphs, pagers and lazy lists call for each
 * destination, page or item index. The destination builders resolve a SignInViewModel through Hilt
 * inside the composable body. They then pass the captured controller, padding and screen view
 * model on to the screen. The item builders index straight into a captured list, so that list must
 * cover every index the caller passes. Group rows read their checked state from a shared
 * SnapshotStateList of ids. Report rows hand two shared MutableState holders to their click
 * action.
 */
package app.profile.screen

import androidx.compose.foundation.clickable
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.grouplist.GroupListHandler
import app.groups.GroupCheckedChange
import app.groups.GroupClickAction
import app.login.SignInViewModel
import app.ui.theme.AppTypography
import cz.ixderen.arthur.data.model.response.GameGroupsListResponse
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppSpacing
import app.theme.appColors
import app.theme.listIcon
import app.theme.listText
import app.ui.compose.MultiActionLambda
import cz.ixderen.arthur.data.model.ReportType
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.gallery.RenderGalleryItem
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2
import kotlinx.coroutines.CoroutineScope

/**
 * The same controller fills both navigation parameters of ComposeScreen. hiltViewModel has to run
 * inside the returned lambda, because it is a composable call and is not allowed in the builder
 * itself.
 */
internal fun profileDestination(
    navController: NavController,
    padding: PaddingValues,
    profileViewModel: ProfileViewModel,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel: SignInViewModel = hiltViewModel()
    ComposeScreen(navController, navController, viewModel, padding, profileViewModel)
}

internal fun postListDestination(
    navController: NavController,
    padding: PaddingValues,
    suggestions: SearchSuggestions,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel: SignInViewModel = hiltViewModel()
    PostListScreen(navController, navController, viewModel, padding, suggestions)
}

/**
 * A page number past the end of items throws, so the pager's page count must not exceed
 * items.size.
 */
internal fun galleryPage(
    items: List<GalleryItemV2>,
    pagerState: PagerState,
    scope: CoroutineScope,
): @Composable PagerScope.(Int) -> Unit = { page ->
    val item = items[page]
    RenderGalleryItem(item, pagerState, scope)
}

internal fun groupListItem(
    groups: List<GameGroupsListResponse.Group>,
    handler: GroupListHandler,
    selected: SnapshotStateList<Int>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val group = groups[index]
    val onClick = remember(handler, group) { GroupClickAction(handler, group) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = AppSpacing.horizontal, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = group.name,
            modifier = Modifier.weight(1f),
            color = appColors.listText,
            style = AppTypography.body,
        )
        // contains reads the snapshot list, so adding or removing this id recomposes the row with
        // the new check state.
        val checked = selected.contains(group.id)
        // The toggle is only recreated when the group changes
        val onCheckedChange = remember(group) { GroupCheckedChange(selected, group) }
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
    }
    ListDivider()
}

internal fun reportTypeItem(
    types: List<ReportType>,
    firstState: MutableState<*>,
    secondState: MutableState<*>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val type = types[index]
    val onClick = remember(type) {
        // The remember key is only type, so the captured states stay the ones seen the first time
        // this type was composed at this position.
        MultiActionLambda(kind = 11, first = type, second = firstState, third = secondState)
    }
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = type.name,
                modifier = Modifier
                    .padding(horizontal = AppSpacing.horizontal, vertical = 16.dp)
                    .weight(1f),
            )
            // A null contentDescription marks the chevron as decorative, so accessibility services
            // skip it.
            Icon(
                painter = painterResource(2131231006),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = AppSpacing.horizontal)
                    .size(16.dp),
                tint = appColors.listIcon,
            )
        }
        // The divider sits inside the clickable column, so taps on it also trigger the row action.
        ListDivider()
    }
}
