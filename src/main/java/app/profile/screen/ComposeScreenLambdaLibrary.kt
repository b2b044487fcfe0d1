/*
 * Builds the item content for a lazy list over a CategoryList, where each call receives one index
 * and draws the item stored there. The item is looked up by index, then tested separately as a
 * place and as a track. A place becomes a place card and a track becomes a track row, both sharing
 * the same handler as their view model and navigating through the given controller. The caller
 * must supply an index that lies inside the list.
 */
package app.profile.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.collections.CategoryList
import app.gallery.RenderGalleryItem
import app.grouplist.GroupListHandler
import app.groups.GroupCheckedChange
import app.groups.GroupClickAction
import app.leaderboard.LeaderboardLineClick
import app.leaderboard.LeaderboardLineRow
import app.ui2.CachedViewModel
import app.listing.ItemClickAction
import app.login.SignInViewModel
import app.places.PlaceListItem
import app.tracks.TrackListItem
import app.ui.compose.MultiActionLambda
import app.theme.AppSpacing
import app.theme.appColors
import app.ui.theme.AppTypography
import cz.ixderen.arthur.data.model.ReportType
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.ListItemContainer
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import cz.ixderen.arthur.data.model.response.GameGroupsListResponse
import cz.ixderen.arthur.data.model.response.LeaderboardResponse
import kotlinx.coroutines.CoroutineScope

// ComposeScreenLambda's listItemContainer, left out of the build (see README): it rests on a
// made-up member whose meaning no caller, name or comment tells.

/**
 * The two casts are checked independently. An item that is neither a place nor a track renders
 * nothing and takes no height.
 */
internal fun listItemContainer(
    items: CategoryList,
    handler: CachedViewModel,
    navController: NavController,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    val placeItem = item as? ListItemContainer.PlaceItem
    if (placeItem != null) {
        // This callback is bound to this item's index and is given to the card as its
        // visited-change handler.
        val onClickCallback = ItemClickAction(handler, index, 5)
        // Premium access is passed as false here, whereas the profile's page list passes true to
        // the same card.
        PlaceListItem(placeItem, handler, navController, onClickCallback, false)
    }
    val trackItem = item as? ListItemContainer.TrackItem
    if (trackItem != null) {
        // The same handler that the place card uses also serves as the track row's view model.
        TrackListItem(trackItem, navController, handler)
    }
}
