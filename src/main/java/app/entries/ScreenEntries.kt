// The route screens that app.search.ComposableContentLambda's tags 19 and 26 restart with their Composer. listScreen
// maps onto the bug report (its view model is the bug report's, app.list.ListViewModel); gridScreen was written from
// its callers because the compiled build's body is not in the tree.
package app.entries

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.grid.GridViewModel
import app.list.ListViewModel
import app.navigation.popBackStackSafely
import app.toolbar.TopBarTitle
import bugreport.BugReportScreen

object ScreenEntries {
    /** The bug report (BugReportScreen) on no object; the route's modifier is not passed on, as BugReportScreen takes none. */
    fun listScreen(navController: NavHostController, viewModel: ListViewModel, modifier: Modifier, composer: Composer, changed: Int) =
        runComposable(composer, changed) { BugReportScreen(navController, viewModel, null) }

    /** A grid route: its back bar over the route's room; nothing of [viewModel] is read. */
    fun gridScreen(navController: NavHostController, viewModel: GridViewModel, modifier: Modifier, composer: Composer, changed: Int) =
        runComposable(composer, changed) { RouteFrame(navController, modifier) }
}

/** A route's frame: the back bar (TopBarTitle, no title is passed) at the top of [modifier]'s room. */
@androidx.compose.runtime.Composable
fun RouteFrame(navController: NavHostController, modifier: Modifier) {
    Column(modifier.fillMaxSize()) { TopBarTitle(navigateBack = navController::popBackStackSafely, title = null) }
}
