// Written from its callers (Ha.c: a Scaffold's top bar on a nav controller); the compiled build's body is not in the tree.
package app.toolbar

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.compose.runComposable

/** A top bar with the back icon, which leaves the screen; no caller names its title. */
@Suppress("UNUSED_PARAMETER")
class BackTopBar(private val navController: NavHostController, kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, 0) { TopBarTitle(navigateBack = { navController.popBackStack() }, title = null) }
}
