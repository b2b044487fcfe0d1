/*
 * AppViewModel subclass exposing `scope`, created once from `emptyDataLiveData()`.
 */
package app.place

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder

class PlaceViewModel(
    application: Application,
    repoContainer: RepositoryHolder
) : AppViewModel(application, repoContainer) {
    val scope = emptyDataLiveData()
}
