package app.debug

import android.app.Application
import app.cache.CacheAdminRepo
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.cache.CacheConfig

class HomeViewModel(
    app: Application,
    repoContainer: RepositoryHolder,
    val adminRepo: CacheAdminRepo
) : AppViewModel(app, repoContainer) {
    /**
     * Runs at construction, after the AppViewModel constructor has finished.
     */
    val viewModelScope = emptyDataLiveData()

    /** Loads the backend's status and usage into [viewModelScope], the state of that name. */
    fun loadStatus() {
        viewModelScope.bindSource(adminRepo.cachedFlow("backend_status", CacheConfig.NoCache, adminRepo.adminApi.getService()::getBackendStatus))
    }
}
