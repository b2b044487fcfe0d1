/*
 * Fills a lazy list with a game's group sessions. A non-empty list gets an 8 dp top spacer and
 * then one full-width GameSessionItem per session. Each item's join and delete clicks are bound to
 * that item's session, while an empty list shows only the no-games text.
 */
package app.groupgame.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.GroupGameSessionResponse

object GroupSessionList : (
    List<GroupGameSessionResponse.GameSession>,
    Data<*>,
    (GroupGameSessionResponse.GameSession) -> Unit,
    (GroupGameSessionResponse.GameSession) -> Unit
) -> (LazyListScope) -> Unit {

    override fun invoke(
        sessions: List<GroupGameSessionResponse.GameSession>,
        data: Data<*>,
        joinAction: (GroupGameSessionResponse.GameSession) -> Unit,
        deleteAction: (GroupGameSessionResponse.GameSession) -> Unit
    ): (LazyListScope) -> Unit = { scope ->
        if (sessions.isNotEmpty()) {
            scope.item { Spacer(Modifier.height(8.dp)) }
            // Every item receives the same data as its action state, not a separate one per
            // session.
            scope.items(sessions) { session ->
                GameSessionItem(
                    modifier = Modifier.fillParentMaxWidth(),
                    actionState = data,
                    session = session,
                    onJoinClick = JoinSessionCallback(joinAction, session),
                    onDeleteClick = DeleteSessionCallback(deleteAction, session)
                )
            }
        } else {
            // With no sessions the spacer is skipped, and this single item is the whole list.
            scope.item { NoGroupGamesText() }
        }
    }
}
