package app.debug

import androidx.datastore.preferences.core.edit
import app.location.ThemeSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObserveLocationCoroutine(
    private val viewModel: DetailViewModel,
    private val refresh: Boolean
) {
    /**
     * Suspends until the developer settings hold [refresh] as their enabled flag, written on the
     * io dispatcher.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            viewModel.repoContainer.settingsStorage.getSettings().edit { it[ThemeSettings.devEnabledKey] = refresh }
        }
    }
}

/** The compiled suspend lambda's form (its continuation last), as a coroutine's block. */
fun ObserveLocationCoroutine(viewModel: DetailViewModel, refresh: Boolean, continuation: kotlin.coroutines.Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { ObserveLocationCoroutine(viewModel, refresh)(this) }
