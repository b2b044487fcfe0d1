package frames

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.home.HomeScreenContent
import app.home.HomeViewModel

/*
 * Maps the compiled build's made-up names of the home filters' frame (package frames): the top bar
 * with its reset label, which HomeScreenContent's kind 0 draws, in the compiled form
 * (..., composer, changed) that app.home.RouteLambda calls.
 */
object FrameComposables {
    fun frame(navController: NavHostController, viewModel: HomeViewModel, composer: Composer, changed: Int) {
        HomeScreenContent(navController, viewModel)(composer, changed)
    }
}
