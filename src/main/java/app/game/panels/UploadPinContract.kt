/*
 * Launches the pin upload activity with a game panel and reads back its quest output. The panel
 * travels in the GAME_PANEL extra. The result comes back as a parcelable under quest_output, the
 * key that the upload activity's finishing callback fills before it finishes.
 */
package app.game.panels

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import cz.ixderen.argame.data.model.QuestOutput
import cz.ixderen.argame.ui.content.ar.upload.UploadPinActivity

/**
 * A custom ActivityResultContract for launching the UploadPinActivity and receiving a result back.
 */
class UploadPinContract : ActivityResultContract<PinInput, QuestOutput?>() {
    override fun createIntent(context: Context, input: PinInput): Intent {
        return Intent(context, UploadPinActivity::class.java).putExtra(
            "GAME_PANEL",
            input.gamePanel
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): QuestOutput? {
        return intent?.let {
            // The class-typed getParcelableExtra is used only above TIRAMISU; on TIRAMISU and
            // earlier the untyped overload reads the same key.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU)
                it.getParcelableExtra(
                    "quest_output",
                    QuestOutput::class.java
                )
            else
                it.getParcelableExtra<QuestOutput>(
                    "quest_output"
                )
        }
    }
}
