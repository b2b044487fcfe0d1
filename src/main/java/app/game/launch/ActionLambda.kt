/*
 * Maps an action code to view-model calls on one game: 0 loads its detail, 1 toggles stop, and any
 * other code clears the cache and then refreshes the state.
 */
package app.game.launch

class ActionLambda(
    private val viewModel: GameDetailViewModel,
    private val gameId: Int,
    private val actionType: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (actionType) {
            0 -> viewModel.loadGameDetail(gameId)
            1 -> viewModel.toggleStop(gameId)
            else -> {
                viewModel.clearCache(gameId)
                viewModel.refreshState(gameId)
            }
        }
        return Unit
    }
}
