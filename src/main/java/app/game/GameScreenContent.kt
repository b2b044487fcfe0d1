/*
 * Draws one games-list entry from the navigation controller and user state captured at
 * construction; only game items produce content, and other item kinds draw nothing.
 */
package app.game

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.ui.game.GameListComposable
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.ListItemContainer
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2

/** One item of the home's games page (AppUtils.GameScreen): a game, drawn by GameListComposable for the signed-in [userState]. */
class GameScreenContent(private val navController: NavHostController, private val userState: State<*>) : (Int, ListItemContainer, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int, item: ListItemContainer, composer: Composer, changed: Int) {
        // The user state is cast unchecked, and the composable runs with changed flags 0 rather
        // than the caller's.
        if (item is ListItemContainer.GameItem) runComposable(composer, 0) { GameListComposable(navController, userState as State<Data<UserMeV2>>)(index, item) }
    }
}
