package app.ui.base2

import app.ui.actions.ActionDispatcher

internal suspend fun gameEndedStateCoroutine(
    errorHandler: ResultsEmailErrorHandler,
    failureHandler: ResultsEmailFailureHandler,
    loadingHandler: ResultsEmailLoadingHandler,
    viewModel: GameEndedViewModel,
    gId: String,
    scope: ActionDispatcher
) {
    // The sheet handlers are wrapped as suspend functions for submitRequest.
    val errorAdapter = ErrorSuspendAdapter(errorHandler)
    val failureAdapter = FailureSuspendAdapter(failureHandler)
    val loadingAdapter = LoadingSuspendAdapter(loadingHandler)
    // Sends the results for gId; the second block dispatches on scope.
    viewModel.submitRequest(
        { viewModel.sendResults(gId) },
        { scope.dispatch() },
        loadingAdapter,
        errorAdapter,
        failureAdapter
    )
}
