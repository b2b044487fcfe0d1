/*
 * Gson-mapped reply to a game activity request, holding a result string, a message and the
 * recorded activity. Every field is nullable, so a missing key leaves null instead of failing
 * deserialization.
 */
package cz.ixderen.argame.data.model.response

import com.google.gson.annotations.SerializedName

data class GameActivityResponse(
    @SerializedName("result")
    val result: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("game_activity")
    val gameActivity: GameActivity?
) {
    /**
     * Coordinates arrive as strings here, unlike the Double pair in AltitudeResponse. Three fields
     * are typed Any?, so Gson fills them with whatever JSON value appears, such as a string, a
     * number, a map or null.
     */
    data class GameActivity(
    @SerializedName("id")
        val id: Int?,
    @SerializedName("lat")
        val lat: String?,
    @SerializedName("lng")
        val lng: String?,
    @SerializedName("user_id")
        val userId: Int?,
    @SerializedName("game_panel_id")
        val gamePanelId: Int?,
    @SerializedName("kind")
        val kind: String?,
    @SerializedName("game_panel_pin_id")
        val gamePanelPinId: Any?,
    @SerializedName("gamepanel_answer_id")
        val gamepanelAnswerId: Int?,
    @SerializedName("created_at")
        val createdAt: String?,
    @SerializedName("updated_at")
        val updatedAt: String?,
    @SerializedName("button")
        val button: Any?,
    @SerializedName("gamepanel_answer_text")
        val gamepanelAnswerText: Any?
    )
}
