package app.places

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.home2.PlaceItemCard
import app.ui2.CachedViewModel
import cz.ixderen.arthur.data.model.local.ListItemContainer

// Maps the compiled build's made-up names of package app.places onto the built composables.

/** The place list's item: the built place card. */
@Composable
fun PlaceListItem(place: ListItemContainer.PlaceItem, viewModel: CachedViewModel, navController: NavController, onVisitedChanged: (Boolean) -> Unit, isPremiumAccessible: Boolean) =
    PlaceItemCard(place, viewModel, navController as NavHostController, onVisitedChanged, isPremiumAccessible)
