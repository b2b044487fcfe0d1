package app.location3

import android.location.Location
import cz.ixderen.argame.data.model.DeveloperConfig
import cz.ixderen.argame.data.model.GameSavedStateData
import cz.ixderen.argame.data.model.response.GameConfigurationData

/** The developer options in force for the running game, shared app-wide. */
object DebugFlags {
    @JvmStatic
    var developerConfig: DeveloperConfig = DeveloperConfig()

    /** The running game's configuration and saved state, as the game screens last loaded them. */
    @JvmStatic
    var config: GameConfigurationData? = null

    @JvmStatic
    var savedState: GameSavedStateData? = null

    private var lastLocation: Location? = null

    /** The player's last position, as the game service last heard it; null before the first fix. */
    @JvmStatic
    fun lastLocation(): Location? = lastLocation

    @JvmStatic
    fun setLastLocation(location: Location) {
        lastLocation = location
    }
}
