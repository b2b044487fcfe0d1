package app.location3

import cz.ixderen.argame.data.model.DeveloperConfig

/** The developer options in force for the running game, shared app-wide. */
object DebugFlags {
    @JvmStatic
    var developerConfig: DeveloperConfig = DeveloperConfig()
}
