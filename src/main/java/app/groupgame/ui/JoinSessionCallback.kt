/*
 * Binds a session to a join action, giving a no-argument callback that joins that session when a
 * list item is clicked.
 */
package app.groupgame.ui

import cz.ixderen.arthur.data.model.response.GroupGameSessionResponse

object JoinSessionCallback : (
    (GroupGameSessionResponse.GameSession) -> Unit,
    GroupGameSessionResponse.GameSession
) -> () -> Unit {
    override fun invoke(
        joinAction: (GroupGameSessionResponse.GameSession) -> Unit,
        session: GroupGameSessionResponse.GameSession
    ): () -> Unit = { joinAction(session) }
}
