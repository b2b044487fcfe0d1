package app.settings

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.model.local.Settings
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The settings screen's view model (FeatureFactory's 0): the dark-mode choice and the dynamic-colour
 * switch, each stored in the theme settings by its job in [viewModelScope].
 */
class SettingsViewModel(application: Application, repoContainer: RepositoryHolder) :
    AppViewModel(application, repoContainer) {

    fun setDynamicColors(enabled: Boolean) {
        viewModelScope.launch { ApplyDynamicColorsJob(this@SettingsViewModel, enabled)(this) }
    }

    fun setDarkMode(mode: Int) {
        viewModelScope.launch { LoadSettingsJob(this@SettingsViewModel, mode)(this) }
    }

    /** The stored dynamic-colour switch, the default until it has been read. */
    private val dynamicColors = repoContainer.settingsStorage.firstLoader
        .map { (it as Settings).isUsingDynamicColors }
        .stateIn(viewModelScope, SharingStarted.Lazily, Settings.default.isUsingDynamicColors)

    fun isEnabled(): StateFlow<Boolean> = dynamicColors

    /** Turns the dynamic colours the other way. */
    fun toggle() = setDynamicColors(!dynamicColors.value)
}
