/*
 * Gives a session group's display name, or "-" when it is null.
 */
package app.groupgame.ui

import cz.ixderen.arthur.data.model.response.GroupGameSessionResponse

object GroupNameMapper {

    operator fun invoke(group: GroupGameSessionResponse.GameSession.Group): String = group.name ?: "-"
}
