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
    // Sends the results to the address gId; the second block dispatches on scope. Every result
    // passes the loading adapter, and an error or failure its own adapter.
    viewModel.submitRequest(
        { viewModel.sendResults(gId) },
        { scope.invoke() },
        loadingAdapter,
        null,
        { errorAdapter(it); failureAdapter(it) }
    )
}
