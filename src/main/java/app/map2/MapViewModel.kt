package app.map2

import android.app.Application
import app.support.BaseViewModel
import app.navigation.AppViewModel
import app.repo.RepositoryHolder

class MapViewModel(application: Application, repoContainer: RepositoryHolder) : BaseViewModel(application, repoContainer) {
    /**
     * The data is loaded once at construction. TrackRouteLambda collects its route flows in this
     * scope.
     */
    val scope = AppViewModel.loadDefaultData(this)
}
