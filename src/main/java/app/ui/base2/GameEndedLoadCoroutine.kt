/*
 * Loads the game result through the view model into the given binder.
 */
package app.ui.base2

internal suspend fun gameEndedLoadCoroutine(viewModel: GameEndedViewModel, onResult: GameResultsBinder) {
    viewModel.loadData({ viewModel.fetchGameResult() }, onResult)
}
