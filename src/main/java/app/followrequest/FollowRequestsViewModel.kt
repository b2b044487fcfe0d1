package app.followrequest

import android.app.Application
import cz.ixderen.arthur.data.model.local.Data
import kotlinx.coroutines.flow.MutableStateFlow
import app.repo.RepositoryHolder
import app.navigation.AppViewModel

public class FollowRequestsViewModel(application: Application, repoContainer: RepositoryHolder) :
    AppViewModel(application, repoContainer) {
    /**
     * Holds the state passed to DataEffects when the screen loads its default data.
     */
    public val repository: MutableStateFlow<Data<*>> = emptyDataLiveData()
}
