/*
 * Contract that starts FindPinActivity with the panel and click flag as extras, then reads back an
 * optional QuestOutput stored under "quest_output".
 */
package app.bootstrap

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import cz.ixderen.argame.data.model.QuestOutput
import cz.ixderen.argame.ui.content.ar.find.FindPinActivity

class PinResultContract: ActivityResultContract<PinInput, QuestOutput?>() {
    override fun createIntent(context: Context, input: PinInput): Intent {
        return Intent(context, FindPinActivity::class.java)
            .putExtra("GAME_PANEL", input.gamePanel)
            .putExtra("REQUIRE_CLICK", input.requireClick)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): QuestOutput? =
        if(intent!=null && Build.VERSION.SDK_INT > 33) {
            intent.getParcelableExtra("quest_output", QuestOutput::class.java)
        } else {
            intent?.getParcelableExtra("quest_output")
        }
}
