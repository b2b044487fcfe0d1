package app.settings

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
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
}
