/*
 * Gson request body that reports one game activity. Every field is nullable and defaults to null,
 * so callers pass only the fields that apply, such as coordinates or answer ids.
 */
package cz.ixderen.argame.data.model.request

import com.google.gson.annotations.SerializedName

data class GameActivityRequest(
    @SerializedName("lat") private val lat: Double? = null,
    @SerializedName("lng") private val lng: Double? = null,
    @SerializedName("game_panel_id") private val gamePanelId: Int? = null,
    @SerializedName("kind") private val kind: String? = null,
    @SerializedName("gamepanel_answer_id") private val gamepanelAnswerId: Int? = null,
    @SerializedName("game_panel_pin_id") private val gamePanelPinId: Int? = null,
    @SerializedName("button") private val button: Int? = null,
    @SerializedName("gamepanel_answer_text") private val textAnswer: String? = null,
    @SerializedName("game_session_id") private val gameSessionId: String? = null,
) {

    /**
     * Kind is declared here empty, and kind is sent as a plain string.
     */
    object Kind

}
