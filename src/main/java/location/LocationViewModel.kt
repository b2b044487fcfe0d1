package location

import android.app.Application
import app.game.GameViewModel
import cz.ixderen.argame.data.DeveloperConfigRepo

/** The game's view model that sends the player's location to the game server (ApiRequestCoroutine kind 15). */
class LocationViewModel(
    application: Application,
    developerConfigRepo: DeveloperConfigRepo,
) : GameViewModel(application, developerConfigRepo)
