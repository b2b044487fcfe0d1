// Written from its callers (app.search.ComposableContentLambda's tag 22, its restart) because the compiled build's
// body is not in the tree.
package app.start

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.entries.RouteFrame

object StartScreen {
    /** The route's back bar over its room; nothing of [viewModel] is read. */
    fun content(navController: NavHostController, viewModel: app.startmodel.StartViewModel, modifier: Modifier, composer: Composer, changed: Int) =
        runComposable(composer, changed) { RouteFrame(navController, modifier) }
}
