package app.map.helpers

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.compose.runComposable
import bugreport.BugReportScreen
import bugreport.ListViewModel

/* Maps the compiled build's made-up holder of the bug report screen (ComposeLambdaDispatcher's case 22) onto it. */
object TextBindingAdapters {
    /** The bug report screen about object [objectId] (BugReportScreen). */
    fun ListScreen(navController: NavHostController, viewModel: ListViewModel, objectId: Int, composer: Composer, changed: Int) =
        runComposable(composer, changed) { BugReportScreen(navController, viewModel, objectId) }
}
