/*
 * Sends a create-group request through the groups repository and exposes the resulting flow to
 * observers through requestJob.
 */
package app.game.ui

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.request.CreateGameGroupRequest

/**
 * ViewModel for creating a game group.
 */
class CreateGroupViewModel(
    application: Application,
    repoContainer: RepositoryHolder
) : AppViewModel(application, repoContainer) {

    /**
     * createGroup binds each new request's flow here.
     */
    val requestJob = emptyDataLiveData()

    fun createGroup(request: CreateGameGroupRequest) {
        val groupRepo = repoContainer.groupsRepo
        // The request is captured by the fetch lambda; the cache key "create_group" is the same
        // for every request.
        val result = groupRepo.cachedFlow("create_group", CacheConfig.NoCache) { groupRepo.groupsApi.getService().createGameGroup(request) }
        requestJob.bindSource(result)
    }
}
