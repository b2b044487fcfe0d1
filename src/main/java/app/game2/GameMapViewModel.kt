/*
 * Adds an intro panel state to the game view model and fills in its title once a game loads.
 */
package app.game2

import android.app.Application
import app.game.GameViewModel
import cz.ixderen.argame.data.DeveloperConfigRepo
import kotlinx.coroutines.flow.MutableStateFlow

class GameMapViewModel(
    application: Application,
    developerConfigRepo: DeveloperConfigRepo,
) : GameViewModel(application, developerConfigRepo) {

    val introPanelState = MutableStateFlow(
        IntroPanelState().apply {
            title = ""
            subtitle = ""
        }
    )

    override fun loadGame() {
        super.loadGame()

        // Takes the name of the first panel whose kind is intro_panel. If the configuration, panel
        // list, match or name is null, the title becomes "Not provided".
        introPanelState.value.title = gameConfiguration?.gamePanels?.firstOrNull {
            it.kind == "intro_panel"
        }?.name ?: "Not provided"
    }
}
