package app.debug

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ObserveLocationCoroutine(
    private val viewModel: DebugViewModel,
    private val refresh: Boolean
) {
    /**
     * Suspends until repository.update(refresh) finishes on the repository's io dispatcher.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(viewModel.repository.dispatchers.io()) {
            viewModel.repository.update(refresh)
        }
    }
}
