/*
 * Click callback bound to one game item: it puts item.data.id into the route's gameId slot and
 * navigates the given NavController there, using the same pattern as NavigateToGameAction.
 */
package app.ui.game

import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.local.ListItemContainer

class NavigateToGameItemAction(val navigator: NavController, val item: ListItemContainer.GameItem) :
    Function0<Unit> {
    override fun invoke() {
        val arrangement = "main/game?gameId={gameId}?difficulty={difficulty}".replace(
            "{gameId}",
            item.data.id.toString()
        )
        navigator.navigate(arrangement)
    }
}
