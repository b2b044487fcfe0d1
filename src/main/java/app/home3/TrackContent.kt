/*
 * Adapts a track row to the paged list's item signature: invoke draws TrackRowRenderer for track
 * items through runComposable on the caller's Composer.
 */
package app.home3

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.compose.runComposable
import cz.ixderen.arthur.data.model.local.ListItemContainer

/** One item of the home's tracks page (com.bumptech.glide's h): a track's row. */
class TrackContent(private val navController: NavHostController, private val viewModel: TrackRowClickListener) : (Int, ListItemContainer, Composer, Int) -> Unit {
    override fun invoke(index: Int, item: ListItemContainer, composer: Composer, changed: Int) {
        // Items of any other type draw nothing here.
        if (item is ListItemContainer.TrackItem) runComposable(composer, 0) { TrackRowRenderer(navController, viewModel)(index, item) }
    }
}
