// Written from its caller (app.search.ScreenLambda kind 2, the launcher's content), because the
// compiled build's body is not in the tree: the launcher's Scaffold's content.
package app.scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.state.SystemBarsController
import app.ui.util.UiHelper

/** The app's main nav host (UiHelper.MainNavHost, the "main" graph) on [navController]; [kind] is the compiled lambda's, 1. */
class BottomBarContent(private val navController: NavController, private val kind: Int, private val systemBars: SystemBarsController) :
    (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = UiHelper.MainNavHost(navController as NavHostController, systemBars, composer, 0)
}
