package app.chart

import android.app.Application
import app.repo.RepositoryHolder
import app.navigation.AppViewModel
import app.ui2.CachedViewModel

/**
 * Passes "track" as the key to BaseViewModel2.
 */
class TrackViewModel(application: Application, repoContainer: RepositoryHolder) : 
    CachedViewModel(application, repoContainer, "track") {

    val trackData = emptyDataLiveData()
    /**
     * Separate from trackData, so route loading has its own state.
     */
    val trackRouteData = emptyDataLiveData()

}
