/*
 * Starts deletion of one game session: it wraps the repository's deleteSession call for the
 * session id in an uncached flow and binds that flow to the view model's deleteState.
 */
package app.groupgame.ui

import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.response.GroupGameSessionResponse

internal object DeleteSessionAction : (
    GroupGamesViewModel,
    GroupGameSessionResponse.GameSession
) -> Unit {
    override fun invoke(viewModel: GroupGamesViewModel, session: GroupGameSessionResponse.GameSession) {
        val id = session.id
        val flow = with(viewModel.repoContainer.groupsRepo) {
            cachedFlow(key = "delete_session", cacheConfig = CacheConfig.NoCache) { deleteSession(id) }
        }
        with(viewModel) { deleteState.bindSource(flow) }
    }
}
