package app.debug

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import kotlinx.coroutines.launch

/**
 * The developer options' view model (FeatureFactory's 13): its switch turns the debug tools on or
 * off in the developer settings.
 */
class DetailViewModel(application: Application, repoContainer: RepositoryHolder) :
    AppViewModel(application, repoContainer) {

    fun updateIsEnabled(enabled: Boolean) {
        viewModelScope.launch { ObserveLocationCoroutine(this@DetailViewModel, enabled)(this) }
    }
}
