package app.form

import cz.ixderen.argame.data.Data

suspend inline fun FormViewModel.handleDataState(
    data: Data<*>,
    noinline onData: (suspend (Data<*>) -> Unit)? = null,
    onSuccess: suspend (Any?) -> Unit,
    noinline onError: (suspend (Data.Error<*>) -> Unit)? = null,
    noinline onFailure: (suspend (Data.Failure<*>) -> Unit)? = null
) {
    // Terminal states clear pending before their callback runs, so a throwing callback still
    // leaves the field cleared.
    when (data) {
        is Data.Loading<*> -> {
            // mark the field as pending
            markPending(data.key)
            onData?.invoke(data) ?: run {
                // if no specific callback, just mark as pending
                markPending(data.key)
            }
        }
        is Data.Success<*> -> {
            // mark the field as not pending
            clearPending(data.key)
            onSuccess(data.data)
        }
        is Data.Error<*> -> {
            // mark the field as not pending
            clearPending(data.key)
            // A supplied onError replaces handleErrorFromServer; only a null callback falls back to it.
            onError?.invoke(data) ?: handleErrorFromServer(data)
        }
        is Data.Failure<*> -> {
            // mark the field as not pending
            clearPending(data.key)
            onFailure?.invoke(data) ?: handleErrorFromServer(data)
        }
        else -> {}
    }
}
