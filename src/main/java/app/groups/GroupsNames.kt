// Maps the compiled build's made-up holder package app.groups (a group game's session item and its
// clicks) onto app.groupgame.ui's session list parts.
package app.groups

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.groupgame.ui.DeleteSessionCallback
import app.groupgame.ui.JoinSessionCallback
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.GroupGameSessionResponse.GameSession

/** A session's card: app.groupgame.ui's GameSessionItem. */
@Composable
fun GameSessionItem(modifier: Modifier, actionState: Data<*>, session: GameSession, onJoinClick: () -> Unit, onDeleteClick: () -> Unit) =
    app.groupgame.ui.GameSessionItem(modifier, actionState, session, onJoinClick, onDeleteClick)

/** The join of [session]: JoinSessionCallback. */
fun JoinSessionClick(joinAction: (GameSession) -> Unit, session: GameSession) = JoinSessionCallback(joinAction, session)

/** The delete of [session]: DeleteSessionCallback. */
fun DeleteSessionClick(deleteAction: (GameSession) -> Unit, session: GameSession) = DeleteSessionCallback(deleteAction, session)
