package app.groupgame.ui

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.cache.CacheConfig

class GroupGamesViewModel(
    application: Application,
    repoContainer: RepositoryHolder
) : AppViewModel(application, repoContainer) {

    /**
     * Session list and delete result each get their own Data flow, so a delete's loading or result
     * does not replace the list state.
     */
    val sessionsState = emptyDataLiveData()
    val deleteState = emptyDataLiveData()

    /** Lists the group sessions of the game into [sessionsState]. */
    fun getGroupGameSessions(gameId: Int) {
        val repo = repoContainer.groupsRepo
        sessionsState.bindSource(repo.cachedFlow("game_sessions_$gameId", CacheConfig.NoCache) { repo.groupsApi.getService().getGameState(gameId) })
    }

    /** The user's groups, which a new session of the game is played by (GroupGamesScreens). */
    val groupsState = emptyDataLiveData()
    val createState = emptyDataLiveData()

    fun loadGroups() {
        removeCacheEntry("groups")
        groupsState.bindSource(repoContainer.groupsRepo.observeGroups())
    }
}
