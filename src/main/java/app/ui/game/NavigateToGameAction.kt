/*
 * Click callback that puts a constant into the gameId slot of the game route and navigates the
 * given NavController there.
 */
package app.ui.game

import androidx.navigation.NavController

// Opens the fixed game 353511.
class NavigateToGameAction(val navigator: NavController) : Function0<Unit> {
    override fun invoke() {
        val arrangement = "main/game?gameId={gameId}?difficulty={difficulty}".replace(
            "{gameId}",
            353511.toString()
        )
        navigator.navigate(arrangement)
    }
}
