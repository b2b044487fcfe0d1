package app.map2

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder

class MapViewModel(application: Application, repoContainer: RepositoryHolder) : AppViewModel(application, repoContainer) {
    /**
     * The data is loaded once at construction. TrackRouteLambda collects its route flows in this
     * scope.
     */
    val scope = emptyDataLiveData()

    /** Loads the place or event with [id] into [scope] (the map of one place or event). */
    fun selectRoute(id: Int) = scope.bindSource(repoContainer.coreRepo.getObject(id))
}
