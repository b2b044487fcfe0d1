/*
 * Adapts a place card to the paged list's item signature: invoke builds placeItemRenderer from the
 * view model and nav controller, then draws it for place items through runComposable.
 */
package app.home2

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.feed.HomeTabViewModel
import cz.ixderen.arthur.data.model.local.ListItemContainer

/** One item of the home's places page (com.bumptech.glide's e): a place's card. */
class PlaceContent(private val viewModel: HomeTabViewModel, private val navController: NavHostController) : (Int, ListItemContainer, Composer, Int) -> Unit {
    override fun invoke(index: Int, item: ListItemContainer, composer: Composer, changed: Int) {
        // Items of any other type draw nothing here.
        if (item is ListItemContainer.PlaceItem) runComposable(composer, 0) { placeItemRenderer(viewModel, navController)(index, item) }
    }
}
