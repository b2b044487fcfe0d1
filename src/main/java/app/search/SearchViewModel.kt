package app.search

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder

/** The search screen's view model: the results of the last query (SearchQueryCoroutine binds them). */
class SearchViewModel(
    application: Application,
    repoContainer: RepositoryHolder
) : AppViewModel(application, repoContainer) {
    val searchResults = emptyDataLiveData()
}
