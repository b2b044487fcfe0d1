package app.game.ui

import C0.k4_2
import android.app.Application
import app.base.BaseViewModel
import app.repo.RepositoryContainer
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.request.CreateGameGroupRequest

/**
 * ViewModel for creating a game group.
 */
class CreateGroupViewModel(
    application: Application,
    repoContainer: RepositoryContainer
) : BaseViewModel(application, repoContainer) {

    /**
     * A single result state that every createGroup call binds to.
     */
    val requestJob = BaseViewModel.createResultState(this)

    fun createGroup(request: CreateGameGroupRequest) {
        val groupRepo = repoContainer.groupRepo
        // The key stays "create_group" whatever the name; NoCache is used because each creation is
        // a distinct request.
        val result = groupRepo.cachedRequest("create_group", CacheConfig.NoCache, k4_2(groupRepo, request, null, 10))
        // Each call binds a new result source to the same requestJob.
        bindSource(requestJob, result)
    }
}
