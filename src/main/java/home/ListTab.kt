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
 * The main screen's list tab in the scaffold's [padding]: nothing tells what it shows of the two
 * nav controllers, [state] or [callbacks], so it takes the padded room only.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ListTab(navController: NavHostController, tabsController: NavHostController, state: MainState, padding: PaddingValues, callbacks: ListTabCallbacks) {
    Box(Modifier.padding(padding))
}

/** [ListTab] in the compiled call's form. */
@JvmName("listTabCompiled")
fun ListTab(navController: NavHostController, tabsController: NavHostController, state: MainState, padding: PaddingValues, callbacks: ListTabCallbacks, composer: Composer, changed: Int) =
    runComposable(composer, changed) { ListTab(navController, tabsController, state, padding, callbacks) }
