/*
 * Activity result contract that opens DefinedPanelActivity with the given GamePanel under the
 * "GAME_PANEL" extra. It ignores both the result code and the returned intent, so every launch
 * yields Unit.
 */
package app.devconfig

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import cz.ixderen.argame.data.model.response.GameConfigurationData
import cz.ixderen.argame.ui.content.defined.DefinedPanelActivity

class DefinedPanelContract : ActivityResultContract<GameConfigurationData.GamePanel, Unit>() {
    override fun createIntent(context: Context, input: GameConfigurationData.GamePanel): Intent =
        Intent(context, DefinedPanelActivity::class.java).putExtra("GAME_PANEL", input)

    override fun parseResult(resultCode: Int, intent: Intent?) = Unit
}
