package app.ar.game

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import cz.ixderen.argame.data.model.response.GameConfigurationData.GamePanel
import cz.ixderen.argame.ui.content.defined.DefinedPanelActivity

/**
 * Opens a panel played without augmented reality ("noar") as a plain panel screen, under the
 * GAME_PANEL extra, and answers with that panel once the screen closes.
 */
class GamePanelContract : ActivityResultContract<GamePanel, GamePanel?>() {

    private var panel: GamePanel? = null

    override fun createIntent(context: Context, input: GamePanel): Intent {
        panel = input
        return Intent(context, DefinedPanelActivity::class.java).putExtra("GAME_PANEL", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): GamePanel? = panel
}
