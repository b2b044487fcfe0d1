package app.debug

import android.app.Application
import app.cache.CacheAdminRepo
import app.navigation.AppViewModel
import app.repo.RepositoryHolder

class HomeViewModel(
    app: Application,
    repoContainer: RepositoryHolder,
    val adminRepo: CacheAdminRepo
) : AppViewModel(app, repoContainer) {
    /**
     * Runs at construction, after the AppViewModel constructor has finished.
     */
    val viewModelScope = emptyDataLiveData()
}
