/*
 * Persists the dynamic-colors choice: invoking the job edits the settings DataStore with a
 * DynamicColorsUpdate that carries the flag, and the helper function wraps that call in a
 * CoroutineScope block for launching.
 */
package app.settings

import androidx.datastore.preferences.core.edit
import app.preferences.DynamicColorsUpdate
import kotlinx.coroutines.CoroutineScope

class ApplyDynamicColorsJob(val viewModel: SettingsViewModel, val enabled: Boolean) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val settingsRepository = viewModel.repoContainer.settingsStorage
        settingsRepository.getSettings().edit(DynamicColorsUpdate(enabled))
    }
}

/** The compiled suspend lambda's form (its continuation last), as a coroutine's block. */
fun ApplyDynamicColorsJob(viewModel: SettingsViewModel, enabled: Boolean, continuation: kotlin.coroutines.Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { ApplyDynamicColorsJob(viewModel, enabled)(this) }
