package G5

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.feed.HomeTabViewModel
import app.screen.ScreenFrame
import app.state.SystemBarsController

// Maps the compiled build's shrunk name of the home pages' frame onto app.screen.ScreenFrame.

object t_2 {
    fun k(viewModel: HomeTabViewModel, navController: NavHostController, content: Any, flag: Boolean, systemBars: SystemBarsController, category: String, composer: Composer, changed: Int, defaults: Int) =
        ScreenFrame.screenFrame(viewModel, navController, content, flag, systemBars, category, composer, changed, defaults)
}
