package repositories

import app.cache.GroupsRepository
import cz.ixderen.arthur.data.model.request.GameSessionRequest
import cz.ixderen.arthur.data.model.response.GroupGameSessionResponse
import kotlin.coroutines.Continuation
import retrofit2.Response

/**
 * Creates a group session of the game [eventId], named [name] and played by the groups [groupIds]
 * (MultiContentLambda variant 4 sends it).
 */
class CreateSessionRequest(
    private val repository: GroupsRepository,
    private val name: String,
    private val groupIds: List<*>,
    private val eventId: Int,
    continuation: Continuation<Any?>?,
) : suspend () -> Response<GroupGameSessionResponse.GameSession> {

    override suspend fun invoke() = repository.groupsApi.getService().createGameSession(
        GameSessionRequest(GameSessionRequest.GameSession(eventId, name, groupIds.map { it as Int }))
    )
}
