/*
 * Defines an activity-result contract that launches DescriptionActivity with a game panel and
 * reads back an optional QuestOutput from the returned intent.
 */
package app.quest

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import cz.ixderen.argame.data.model.QuestOutput
import cz.ixderen.argame.data.model.response.GameConfigurationData
import cz.ixderen.argame.ui.content.description.DescriptionActivity

class QuestOutputContract : ActivityResultContract<GameConfigurationData.GamePanel, QuestOutput?>() {
    override fun createIntent(
        context: Context,
        input: GameConfigurationData.GamePanel
    ): Intent {
        // The panel travels under the GAME_PANEL extra, so GamePanel must be Parcelable or
        // Serializable for this putExtra call.
        return Intent(context, DescriptionActivity::class.java).putExtra("GAME_PANEL", input)
    }

    /**
     * resultCode is not checked, and a missing intent or missing quest_output extra yields null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): QuestOutput? {
        // The class-typed overload exists from API 33, but only versions above 33 use it here, so
        // API 33 takes the older call.
        return if (intent == null) null else if (Build.VERSION.SDK_INT > 33) {
            intent.getParcelableExtra("quest_output", QuestOutput::class.java)
        } else {
            intent.getParcelableExtra<QuestOutput>("quest_output")
        }
    }
}
