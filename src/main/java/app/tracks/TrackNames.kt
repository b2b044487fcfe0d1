package app.tracks

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.home3.TrackItemContent
import app.ui2.CachedViewModel
import cz.ixderen.arthur.data.model.local.ListItemContainer

// Maps the compiled build's made-up names of package app.tracks onto the built composables.

/** The track list's item: the built track row. */
@Composable
fun TrackListItem(track: ListItemContainer.TrackItem, navController: NavController, viewModel: CachedViewModel) =
    TrackItemContent(track, navController, viewModel)
