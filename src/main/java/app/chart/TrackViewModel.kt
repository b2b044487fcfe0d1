package app.chart

import android.app.Application
import app.repo.RepositoryHolder
import app.navigation.AppViewModel
import app.support.BaseViewModel2

/**
 * Passes "track" as the key to BaseViewModel2.
 */
class TrackViewModel(application: Application, repoContainer: RepositoryHolder) : 
    BaseViewModel2(application, repoContainer, "track") {

    val trackData = AppViewModel.loadDefaultData(this)
    /**
     * Separate from trackData, so route loading has its own state.
     */
    val trackRouteData = AppViewModel.loadDefaultData(this)

}
