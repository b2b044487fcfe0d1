/*
 * Runs as a suspend lambda that collects the visiting data for one page, optionally forcing a
 * reload. It suspends until that flow completes, and each emitted Data replaces the value in the
 * shared Compose state, so readers of that state recompose.
 */
package app.place.ui

import androidx.compose.runtime.MutableState
import app.ui2.CachedViewModel
import cz.ixderen.arthur.data.model.local.Data
import kotlinx.coroutines.CoroutineScope

class CollectLocationCoroutine(
    private val viewModel: CachedViewModel,
    private val page: Int,
    private val reload: Boolean,
    private val dataState: MutableState<Data<*>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.observeVisiting(page, reload).collect { dataState.value = it }
    }
}
