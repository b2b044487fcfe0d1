/*
 * Holds the arguments for one game-session creation and sends them through the groups service only
 * when invoke runs, returning the untyped service result.
 */
package app.cache

import cz.ixderen.arthur.data.model.request.GameSessionRequest

class GameSessionSuspend(
    private val repo: GroupsRepository,
    private val sessionName: String,
    private val players: List<String>,
    private val maxPlayers: Int,
) {
    /**
     * Nests the three stored values in GameSession, which is then wrapped in GameSessionRequest.
     */
    suspend fun invoke(): Any? =
        repo.groupsApi.getService().createGameSession(
            GameSessionRequest(
                GameSessionRequest.GameSession(
                    max_players = maxPlayers,
                    name = sessionName,
                    players = players,
                )
            )
        )
}
