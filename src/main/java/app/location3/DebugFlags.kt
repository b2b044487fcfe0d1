package app.location3

import android.location.Location
import cz.ixderen.argame.data.model.DeveloperConfig
import cz.ixderen.argame.data.model.GameSavedStateData
import cz.ixderen.argame.data.model.response.GameConfigurationData
import kotlinx.coroutines.flow.MutableStateFlow

/** The developer options in force for the running game, shared app-wide. */
object DebugFlags {
    @JvmStatic
    var developerConfig: DeveloperConfig = DeveloperConfig()

    /** The loaded game's configuration and saved state, which GameViewModel keeps here for ArGameService. */
    @JvmStatic
    var gameData: GameConfigurationData? = null

    @JvmStatic
    var gameState: GameSavedStateData = GameSavedStateData()

    /** The player's positions as the game service hears them; null before the first fix. */
    @JvmStatic
    val flag = MutableStateFlow<Location?>(null)

    /** The player's last position, as the game service last heard it; null before the first fix. */
    @JvmStatic
    var lastLocation: Location?
        get() = flag.value
        set(value) { flag.value = value }
}
