/*
 * Draws one place as a list card and drives its visit toggle. PlaceItemCard holds the state: the
 * session flag from the view model, the Data result of the visit request, the local visited flag
 * and whether ResetDialog is open. PlaceItemContent only renders what it is given and reports
 * toggle taps through onVisit. A tap either starts collecting the visit request into data or opens
 * the dialog, and the data effect then flips the flag and empties data again.
 */
package app.home2

import androidx.compose.foundation.Image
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.category.CategoryChip
import app.navigation.navigateToDetail
import app.navigation.AppViewModel
import app.photo.Photo
import app.home5.PhotoPlaceholderContent
import app.premium.PremiumBanner
import app.ui.dialog.ResetDialog
import app.theme.AppTheme
import app.theme.AppSpacing
import app.theme.Typography
import ui.photoedit.DataEffects
import app.components.ErrorContent
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.ListItemContainer
import kotlinx.coroutines.launch

/**
 * Stateful wrapper that owns all mutable state for one card and passes plain values and callbacks
 * down to PlaceItemContent.
 */
@Composable
fun PlaceItemCard(
    place: ListItemContainer.PlaceItem,
    viewModel: AppViewModel,
    navHostController: NavHostController,
    onVisitedChanged: (Boolean) -> Unit,
    isPremiumAccessible: Boolean
) {
    val coroutineScope = rememberCoroutineScope()
    // onVisit reads this at tap time, so a session that starts after the card is composed is
    // picked up without rebuilding the card.
    val session by viewModel.sessionFlow.collectAsState()
    // Result of the latest visit request, starting empty; PlaceItemContent uses it to show errors
    // and to choose between the toggle icon and the spinner.
    val data = remember { mutableStateOf<Data<*>>(Data.empty<Any>()) }
    val modal = remember { mutableStateOf(false) }

    // Keyed by place id, so a slot reused for another place starts from that place's isVisited,
    // while the same place keeps its locally toggled value when its item object is rebuilt.
    val visitState = remember(place.data.id) {
        mutableStateOf(place.data.isVisited)
    }
    // The callback reads the flag before writing it, so checkItemVisited and onVisitedChanged both
    // get the new value (false gives newValue true). Setting data back to empty afterwards returns
    // the card to the state it started in.
    DataEffects.runDataEffect(data.value, {
        val newValue = !visitState.value
        viewModel.checkItemVisited(newValue, place.data.id)
        visitState.value = newValue
        onVisitedChanged(newValue)
        data.value = Data.empty<Any>()
    })

    PlaceItemContent(
        modifier = Modifier.clickable {
            navHostController.navigateToDetail(place.data.id)
        },
        item = place,
        onVisit = {
            if (session) {
                // The collection runs in the composition's scope and is cancelled when the card
                // leaves composition; each emitted Data replaces data.value.
                coroutineScope.launch {
                    viewModel.observeVisiting(place.data.id, true).collect { data.value = it }
                }
            } else {
                // Without a session nothing is requested, and ResetDialog is shown instead.
                modal.value = true
            }
        },
        data = data.value,
        isVisited = visitState.value,
        isPremiumAccessible = isPremiumAccessible
    )

    if (modal.value) {
        ResetDialog(onDismiss = {
            modal.value = false
        }, navHostController)
    }
}

@Composable
fun PlaceItemContent(
    modifier: Modifier,
    item: ListItemContainer.PlaceItem,
    onVisit: () -> Unit,
    data: Data<*>,
    isVisited: Boolean,
    isPremiumAccessible: Boolean,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                if (item.isPremium && isPremiumAccessible) {
                    MaterialTheme.colorScheme.primaryContainer
                } else {
                    MaterialTheme.colorScheme.background
                }
            )
            .padding(vertical = 12.dp)
    ) {
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = AppSpacing.horizontalPadding)
        ) {
            // Rebuilt only when the place id changes; a null imageUrl gives an empty list, so
            // Photo gets null together with PhotoPlaceholderContent.
            val images = remember(item.data.id) {
                val imageUrl = item.data.imageUrl
                if (imageUrl != null) listOf(imageUrl) else emptyList()
            }
            Photo(Modifier.fillMaxWidth().height(256.dp).clip(RoundedCornerShape(32.dp)), images.firstOrNull(), PhotoPlaceholderContent)
            // The chip is drawn only when the place has a category, pinned to the image's top-end
            // corner.
            item.metadata.category?.let { category ->
                CategoryChip(
                    modifier = Modifier
                        .padding(top = 16.dp, end = 16.dp)
                        .align(Alignment.TopEnd),
                    data = category
                )
            }
        }

        Spacer(Modifier.height(12.dp))
        // Gets the same data as the toggle, so the outcome of the visit request also reaches this
        // slot between image and title.
        ErrorContent(Modifier.padding(horizontal = AppSpacing.horizontalPadding), data)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppSpacing.horizontalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the texts all width left after the 8 dp spacer and the 48 dp box, so
            // long names are ellipsized instead of pushing the toggle aside.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = item.data.name,
                    color = AppTheme.current.textDark,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.label
                )
                Text(
                    text = item.data.displayDistance,
                    color = AppTheme.current.textDark,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.overline,
                )
            }
            Spacer(Modifier.width(8.dp))
            // The fixed 48 dp box keeps the row the same size whether it holds the toggle, the
            // spinner or nothing.
            Box(modifier = Modifier.size(48.dp)) {
                // The toggle shows when data allows the action, the spinner while it is loading,
                // and any other state leaves the box empty.
                if (data.isActionButtonVisible()) {
                    val image = if (isVisited) {
                        painterResource(R.drawable.ic_place_checked)
                    } else {
                        painterResource(R.drawable.ic_place_unchecked)
                    }
                    val title = stringResource(
                        if (isVisited) {
                            R.string.place_checked
                        } else {
                            R.string.place_unchecked
                        }
                    )
                    // Clip comes before background and clickable so the ripple stays inside the
                    // rounded shape; padding comes last, so all 48 dp take taps while the icon
                    // draws in 32 dp.
                    Image(
                        painter = image,
                        contentDescription = title,
                        modifier = Modifier
                            .size(48.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .background(AppTheme.current.backgroundGray, RoundedCornerShape(16.dp))
                            .clickable(onClick = onVisit)
                            .padding(8.dp),
                        // the icon is tinted only while the place is not visited yet
                        colorFilter = if (!isVisited) {
                            ColorFilter.tint(AppTheme.current.textDark)
                        } else {
                            null
                        }
                    )
                } else if (data.isLoading()) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(24.dp)
                    )
                }
            }
        }

        PremiumBanner(
            modifier = null,
            isPremium = item.isPremium && isPremiumAccessible,
            buttonText = item.data.premiumButtonText,
            link = item.data.premiumLink
        )
    }
}
