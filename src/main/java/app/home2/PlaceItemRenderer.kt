/*
 * Builds the row lambda for the places list: the index is ignored, visit changes go nowhere, and
 * premium styling is always allowed.
 */
package app.home2

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.feed.HomeTabViewModel as PlacesViewModel
import cz.ixderen.arthur.data.model.local.ListItemContainer

fun placeItemRenderer(
    viewModel: PlacesViewModel,
    navHostController: NavHostController
): @Composable (Int, ListItemContainer.PlaceItem) -> Unit = { _, item ->
    PlaceItemCard(item, viewModel, navHostController, IgnoreBooleanAction.INSTANCE, true)
}
