// Written from its callers (app.search.ComposableContentLambda's tag 28, its restart) because the compiled build's
// body is not in the tree.
package app.panels

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.entries.RouteFrame

object PanelScreens {
    /** The route's back bar over its room; nothing of [viewModel] is read. */
    fun panel(navController: NavHostController, viewModel: app.panelmodel.PanelViewModel, modifier: Modifier, composer: Composer, changed: Int) =
        runComposable(composer, changed) { RouteFrame(navController, modifier) }
}
