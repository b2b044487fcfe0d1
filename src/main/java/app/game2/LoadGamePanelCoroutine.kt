/*
 * Sends an entry_point activity for one panel through submitRequest, with an empty second handler.
 */
package app.game2

import app.location3.DebugFlags
import cz.ixderen.argame.data.model.request.GameActivityRequest
import cz.ixderen.argame.data.model.response.GameConfigurationData

internal suspend fun GameMapViewModel.loadGamePanel(
    panel: GameConfigurationData.GamePanel,
) {
    submitRequest(
        {
            // Latitude and longitude are null when no last location is known. The session id comes
            // from saved preferences and is null if unset.
            gameApiRepo.sendActivity(
                GameActivityRequest(
                    DebugFlags.lastLocation?.latitude, DebugFlags.lastLocation?.longitude,
                    panel.id, "entry_point",
                    gameSessionId = localGameDataRepo.prefs.getString("session_id", null)
                )
            )
        },

        {}
    )
}
