package app.game.ui

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder

/**
 * View model of the groups list. Its refresh (CompositeLambda kind 27) drops the "groups" cache
 * entry and binds GroupsRepository.observeGroups() to [groupsState].
 */
class GroupsViewModel(application: Application, repoContainer: RepositoryHolder) : AppViewModel(application, repoContainer) {

    /** The user's groups, as the groups screen lists them. */
    val groupsState = emptyDataLiveData()
}
