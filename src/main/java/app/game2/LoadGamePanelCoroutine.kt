package app.game2

import app.base.runForm
import app.location3.DebugFlags
import cz.ixderen.argame.data.model.request.GameActivityRequest
import cz.ixderen.argame.data.model.response.GameConfigurationData

internal suspend fun GameMapViewModel.loadGamePanel(
    panel: GameConfigurationData.GamePanel,
) {
    runForm(
        {
            // Latitude and longitude are null without a current location; the session id is null
            // if never stored.
            gameApiRepo.sendActivity(
                GameActivityRequest(
                    DebugFlags.currentLocation()?.latitude, DebugFlags.currentLocation()?.longitude,
                    panel.id, "entry_point",
                    sessionId = localGameDataRepo.prefs.getString("session_id", null)
                )
            )
        },

        errorHandler()
    )
}
