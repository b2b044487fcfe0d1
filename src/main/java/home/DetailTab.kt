// Written from its callers (app.ui.follow.FollowContentLambda's restart of it); the compiled build's body is not in the tree.
package home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.compose.runComposable
import main.MainState

/**
 * The main screen's detail tab in the scaffold's [padding]: nothing tells what it shows of the two
 * nav controllers, [state] or [callbacks], so it takes the padded room only.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun DetailTab(navController: NavHostController, tabsController: NavHostController, state: MainState, padding: PaddingValues, callbacks: DetailTabCallbacks) {
    Box(Modifier.padding(padding))
}

/** [DetailTab] in the compiled call's form. */
@JvmName("detailTabCompiled")
fun DetailTab(navController: NavHostController, tabsController: NavHostController, state: MainState, padding: PaddingValues, callbacks: DetailTabCallbacks, composer: Composer, changed: Int) =
    runComposable(composer, changed) { DetailTab(navController, tabsController, state, padding, callbacks) }
