package app.ui.compose

import androidx.compose.runtime.MutableState
import app.game.launch.GameDetailViewModel

/**
 * The game detail top bar's request (kind 3): the stored detail is dropped and loaded again, and
 * the list the screen showed from it is forgotten.
 */
class GameDetailCallback(
    private val viewModel: GameDetailViewModel,
    private val gameId: Int,
    private val listState: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (listState as MutableState<Any?>).value = null
        viewModel.clearCache(gameId)
        viewModel.refreshState(gameId)
    }
}
