/*
 * Request body for a game session, nested under a "game_session" key. GameSession carries the
 * event id, name and group ids, plus a player limit and player list that default to null. The
 * secondary constructor builds a session from a player limit, name and players, setting the event
 * id to 0 and the group list to empty.
 */
package cz.ixderen.arthur.data.model.request

import com.google.gson.annotations.SerializedName

class GameSessionRequest(@SerializedName("game_session") private val gameSession: GameSession) {
    override fun toString(): String {
        return "GameSessionRequest(gameSession=$gameSession)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameSessionRequest) return false
        if (gameSession != other.gameSession) return false

        return true
    }

    override fun hashCode(): Int {
        return gameSession.hashCode()
    }

    /**
     * Under Gson's default settings, a null player limit or player list is left out of the JSON.
     */
    class GameSession(
        @SerializedName("event_id") private val eventId: Int,
        @SerializedName("name") private val name: String,
        @SerializedName("group_ids") private val groupIds: List<Int>,
        // The backend's sessions also carry their player limit and their players.
        @SerializedName("max_players") private val max_players: Int? = null,
        @SerializedName("players") private val players: List<String>? = null,
    ) {
        /** A session of named players (GameSessionSuspend), tied to no game or group. */
        constructor(max_players: Int, name: String, players: List<String>) : this(0, name, emptyList(), max_players, players)

        override fun toString(): String {
            return "GameSession(name=$name, groupIds=$groupIds, eventId=$eventId)"
        }

        /**
         * Equality uses name, groupIds and eventId alone; max_players and players are not
         * compared.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GameSession) return false
            if (name != other.name) return false
            if (groupIds != other.groupIds) return false
            if (eventId != other.eventId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + groupIds.hashCode()
            // eventId is added as its own value, so for event id 0, as set by the secondary
            // constructor, only the name and group list shape the hash.
            result = 31 * result + eventId
            return result
        }
    }

}
