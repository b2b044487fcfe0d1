package app.topbar

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.game.ui.CreateGroupScreen
import app.game.ui.CreateGroupViewModel

/* Maps the compiled build's made-up holder of package app.topbar onto the screen it calls: a new group's screen. */
object TopBarHelper {
    /** CreateGroupScreen in the compiled form that its restart lambda calls. */
    fun createGroupContent(navController: NavController, viewModel: CreateGroupViewModel, composer: Composer, changed: Int) =
        runComposable(composer, changed) { CreateGroupScreen(navController as NavHostController, viewModel) }
}
