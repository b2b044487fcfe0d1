/*
 * Composable that draws one track row by passing the track, navigator and view model directly to
 * TrackItemContent.
 */
package app.home3

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.navigation.AppViewModel
import cz.ixderen.arthur.data.model.local.ListItemContainer.TrackItem

@Composable
fun TrackRowComposable(
    track: TrackItem,
    navigator: NavController,
    repo: AppViewModel
) {
    TrackItemContent(
        track, navigator, repo
    )
}
