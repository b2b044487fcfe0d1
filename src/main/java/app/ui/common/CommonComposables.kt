// The composables that app.search.ComposableContentLambda's tags 15 and 20 restart with their Composer.
// navigationPair maps onto the main tabs' nav host as app.drawer.DrawerLayoutHelper.HeaderContent draws it;
// pageContent was written from its callers because the compiled build's body is not in the tree.
package app.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.compose.runComposable
import app.navigation.SearchHeaderContent
import app.pages.PageSelection
import app.state.rememberSystemBarController

object CommonComposables {
    /** ui's stringResource on the Composer that hand-driven code holds (ComposableContentLambda's tags 10 and 13). */
    fun stringResource(id: Int, composer: Composer): String = app.compose.valueOf(composer) { androidx.compose.ui.res.stringResource(id) }

    /** The tabs' own nav host, [tabs], on the main tabs' graph, whose screens open the other routes on [navController]. */
    fun navigationPair(navController: NavHostController, tabs: NavHostController, modifier: Modifier, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            NavHost(tabs, "main/home", modifier, builder = SearchHeaderContent(navController, rememberSystemBarController()))
        }

    /** A page's room, which [onClick] takes the taps of; nothing of [selection] is read. */
    fun pageContent(modifier: Modifier, selection: PageSelection, onClick: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer, changed) { Box(modifier.fillMaxSize().clickable(onClick = onClick)) }
}
