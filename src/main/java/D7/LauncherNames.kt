package D7

import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer
import activityresult.Launchers

// Maps the compiled build's shrunk names of package D7 (activity-compose) onto its public API.

object b {
    /** rememberLauncherForActivityResult(contract, onResult). */
    fun w(contract: ActivityResultContract<*, *>, onResult: (Any?) -> Any?, composer: Composer) = Launchers.rememberLauncher(contract, onResult, composer)
}


// ---- app.ui.compose.ComposeSlotLambda's branch 12: the home feed page under a scaffold's bar.

/** app.feed.FeedPageContent, run on the caller's composer. */
fun b.f(
    navController: androidx.navigation.NavHostController?, systemBars: app.state.SystemBarsController?, padding: androidx.compose.foundation.layout.PaddingValues,
    onScheduleRefresh: (String) -> Unit, isLoading: Boolean, callback: app.feed.FeedPageCallback, composer: Composer, changed: Int,
) = app.compose.runComposable(composer, 0) { app.feed.FeedPageContent(navController, systemBars, padding, onScheduleRefresh, isLoading, callback) }
