package app.groupgame.ui

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.request.GameSessionRequest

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

    /** Starts a group session of the game, played by the chosen groups, into [createState]. */
    fun createGameSession(gameId: Int, name: String, groupIds: List<Int>) {
        val repo = repoContainer.groupsRepo
        val request = GameSessionRequest(GameSessionRequest.GameSession(gameId, name, groupIds))
        createState.bindSource(repo.cachedFlow("create_game_session", CacheConfig.NoCache) { repo.groupsApi.getService().createGameSession(request) })
    }
}
