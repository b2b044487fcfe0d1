// Written from its callers (app.ui.follow.FollowContentLambda's restart of it); the compiled build's body is not in the tree.
package extra

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.compose.runComposable
import home.ExtraTabCallbacks
import main.MainState

/**
 * The main screen's extra tab in the scaffold's [padding]: nothing tells what it shows of the two
 * nav controllers, [state] or [callbacks], so it takes the padded room only.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ExtraTab(navController: NavHostController, tabsController: NavHostController, state: MainState, padding: PaddingValues, callbacks: ExtraTabCallbacks) {
    Box(Modifier.padding(padding))
}

/** [ExtraTab] in the compiled call's form. */
@JvmName("extraTabCompiled")
fun ExtraTab(navController: NavHostController, tabsController: NavHostController, state: MainState, padding: PaddingValues, callbacks: ExtraTabCallbacks, composer: Composer, changed: Int) =
    runComposable(composer, changed) { ExtraTab(navController, tabsController, state, padding, callbacks) }
