package app.location3

import android.location.Location
import cz.ixderen.argame.data.model.DeveloperConfig

/** The developer options in force for the running game, shared app-wide. */
object DebugFlags {
    @JvmStatic
    var developerConfig: DeveloperConfig = DeveloperConfig()

    /** The player's last position, as the game service last heard it; null before the first fix. */
    @JvmStatic
    var lastLocation: Location? = null
}
