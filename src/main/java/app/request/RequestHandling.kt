package app.request

import app.form.FormViewModel
import cz.ixderen.argame.data.Data
import kotlinx.coroutines.flow.Flow

/**
 * Runs [request] through [viewModel]'s submitRequest, which routes its errors; a success hands its
 * body, which may be null, to [onSuccess].
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T : Any> handleRequest(viewModel: FormViewModel, request: suspend () -> Flow<Data<T>>, onSuccess: suspend (T?) -> Unit) =
    viewModel.submitRequest(request, { if (it is Data.Success) onSuccess(it.data) })
