/*
 * Binds a session to a delete action, giving a no-argument callback that a list item can invoke to
 * delete that session.
 */
package app.groupgame.ui

import cz.ixderen.arthur.data.model.response.GroupGameSessionResponse

internal object DeleteSessionCallback : (
    (GroupGameSessionResponse.GameSession) -> Unit,
    GroupGameSessionResponse.GameSession
) -> () -> Unit {
    override fun invoke(
        deleteAction: (GroupGameSessionResponse.GameSession) -> Unit,
        session: GroupGameSessionResponse.GameSession
    ): () -> Unit = { deleteAction(session) }
}
