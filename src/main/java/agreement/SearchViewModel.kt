package agreement

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder

/**
 * The account's agreement: the answers of its two requests (ReferenceDispatcher's kinds 19 and
 * 20), the first try and a later update.
 */
class SearchViewModel(application: Application, repoContainer: RepositoryHolder) : AppViewModel(application, repoContainer) {
    val tryAgreeState = emptyDataLiveData()
    val updateAgreeState = emptyDataLiveData()
}
