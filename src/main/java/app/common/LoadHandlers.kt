package app.common

import app.form.FormViewModel
import cz.ixderen.argame.data.Data
import kotlinx.coroutines.flow.Flow

/**
 * Collects the results of [request]: a success hands its body (which may be null) to
 * [successBlock], a server error to [failureBlock] and a call that threw to [failureCritical].
 * Loading states are passed over.
 */
suspend fun FormViewModel.loadWithHandlers(
    request: suspend () -> Flow<Data<Any>?>,
    successBlock: suspend (Any?) -> Unit,
    failureBlock: suspend (Data.Error<Any>) -> Unit = {},
    failureCritical: suspend (Data.Failure<Any>) -> Unit = {},
) {
    request().collect { data ->
        when (data) {
            is Data.Success -> successBlock(data.data)
            is Data.Error -> failureBlock(data)
            is Data.Failure -> failureCritical(data)
            else -> Unit
        }
    }
}
