package app.settings

import kotlinx.coroutines.CoroutineScope

class LoadSettingsJob(val viewModel: SettingsViewModel, val index: Int) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val settingsRepository = viewModel.repoContainer.settingsStorage
        // index is passed on unchanged as the night mode value; its range is not checked here.
        settingsRepository.applyNightMode(index)
    }
}

/** The bound references' name for this job (the night mode stored and applied), as a coroutine's block. */
fun SaveThemeModeJob(viewModel: SettingsViewModel, mode: Int, continuation: kotlin.coroutines.Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { LoadSettingsJob(viewModel, mode)(this) }
