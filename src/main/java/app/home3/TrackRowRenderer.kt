/*
 * Wraps TrackItemContent in a callable renderer that holds the nav controller and view model, so a
 * list can draw each track by invoking it with an index and item.
 */
package app.home3

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.home3.TrackRowClickListener as HomeViewModel
import cz.ixderen.arthur.data.model.local.ListItemContainer

class TrackRowRenderer(private val navHostController: NavController, private val appViewModel: HomeViewModel) {

    /**
     * The index is not used; only the track reaches TrackItemContent.
     */
    @Composable
    operator fun invoke(
        index: Int,
        track: ListItemContainer.TrackItem,
    ) {
        TrackItemContent(
            appViewModel = appViewModel,
            navHostController = navHostController,
            track = track,
        )
    }
}
