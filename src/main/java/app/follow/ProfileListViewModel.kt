package app.follow

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.model.local.Data
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Base of the view models that keep one of a user's follower lists: [load] binds the list of the
 * user into [state], [invalidate] drops its cached copy.
 */
abstract class ProfileListViewModel(application: Application, repoContainer: RepositoryHolder) :
    FollowViewModel(application, repoContainer) {

    @JvmField
    val state: MutableStateFlow<Data<*>> = emptyDataLiveData()

    abstract fun load(userId: Int)

    abstract fun invalidate(userId: Int)
}
