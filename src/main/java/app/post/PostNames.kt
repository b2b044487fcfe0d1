// Maps the compiled build's made-up holder of the post screen (AndroidLifecycleHelper, which a
// restart lambda calls with its Composer) onto PostDetailScreen.
package app.post

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.state.SystemBarsController

object AndroidLifecycleHelper {
    /** PostDetailScreen on the Composer of a restart lambda (app.search.ScreenLambda kind 15). */
    fun PostDetailScreen(navController: NavController, viewModel: PostDetailViewModel, systemBars: SystemBarsController, postId: Int?, composer: Composer, changed: Int) =
        runComposable(composer, changed) { PostDetailScreen(navController as NavHostController, viewModel, systemBars, postId) }
}
