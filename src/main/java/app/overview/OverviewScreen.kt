// Written from its callers (app.search.ComposableContentLambda's tag 6, its restart) because the compiled build's
// body is not in the tree.
package app.overview

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.entries.RouteFrame

object OverviewScreen {
    /** The route's back bar over its room; nothing of [viewModel] is read. */
    fun content(navController: NavHostController, viewModel: OverviewViewModel, modifier: Modifier, composer: Composer, changed: Int) =
        runComposable(composer, changed) { RouteFrame(navController, modifier) }
}
