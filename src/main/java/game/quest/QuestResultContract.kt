/*
 * Starts the quest activity named in a QuestInput with its panel under "GAME_PANEL", and reads
 * back the QuestOutput that BaseQuestActivity stores under "quest_output".
 */
package game.quest

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat

import cz.ixderen.argame.data.model.QuestOutput

class QuestResultContract : ActivityResultContract<QuestInput, QuestOutput?>() {

    override fun createIntent(context: Context, input: QuestInput): Intent {
        val intent = Intent(context, input.activityClazz.java)
            .putExtra("GAME_PANEL", input.gamePanel)
        return intent
    }

    /**
     * resultCode is ignored, so any returned intent is parsed. A null intent, as when the activity
     * closes without setting a result, gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): QuestOutput? {
        return intent?.let {
            // Above API 33 the type-checked IntentCompat lookup is used; at 33 and below, the
            // untyped extra is used.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                IntentCompat.getParcelableExtra(it, "quest_output", QuestOutput::class.java)
            } else {
                it.getParcelableExtra("quest_output")
            }
        }
    }
}
