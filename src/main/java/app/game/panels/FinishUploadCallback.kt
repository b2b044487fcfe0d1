package app.game.panels

import android.app.Activity
import android.content.Intent
import cz.ixderen.argame.data.model.QuestOutput
import cz.ixderen.argame.data.model.response.GameActivityResponse
import cz.ixderen.argame.ui.content.ar.upload.UploadPinActivity

/**
 * Callback for a finished pin upload.
 * Marks the panel as done and returns the quest output to the caller.
 */
class FinishUploadCallback(
    val activity: UploadPinActivity,
    val value: Int
) : (GameActivityResponse?) -> Unit {
    /**
     * The response is never inspected. Any completion, even a null one, marks the panel done and
     * returns a successful QuestOutput.
     */
    override fun invoke(response: GameActivityResponse?) {
        (activity.state as GameHost).markPanelSuccessful(value)

        val replyMessage = activity.gamePanel?.replyOk
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(
            "quest_output",
            QuestOutput(activity.gamePanel, true, replyMessage)
        ))
        // The result is set before finish() so that parseResult finds the "quest_output" extra.
        activity.finish()
    }
}
