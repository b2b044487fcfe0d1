/*
 * Holds one game's group sessions as Gson reads them from the "game_sessions" array, where a
 * session's name, groups, player cap and players may each be null.
 */
package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The group sessions of one game.
 */
@Keep
data class GroupGameSessionResponse(
    @SerializedName("game_sessions")
    val sessions: List<GameSession>
) {
    /**
     * One session: groups is a nullable list of nullable entries, so a reader must check both the
     * list and each item.
     */
    @Keep
    data class GameSession(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String?,
        @SerializedName("event_id") val eventId: Int,
        @SerializedName("groups") val groups: List<Group?>?,
        @SerializedName("updated_at") val updatedAt: String,
        @SerializedName("max_players") val maxPlayers: Int? = null,
        @SerializedName("players") val players: List<String>? = null,
    ) {
        /**
         * Unlike GameGroupsListResponse.Group, both fields here may be null.
         */
        @Keep
        data class Group(
            @SerializedName("id") val id: Int?,
            @SerializedName("name") val name: String?
        )
    }
}
