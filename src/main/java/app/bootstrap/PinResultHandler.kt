/*
 * Callback run with the server response after a find attempt. It decides whether the target was
 * hit, then sets the activity result and marks the panel in the view model. It may then launch
 * follow-up panels and finish the activity.
 */
package app.bootstrap

import android.app.Activity.RESULT_OK
import android.content.Intent
import cz.ixderen.argame.data.model.GameSavedStateData
import cz.ixderen.argame.data.model.QuestOutput
import cz.ixderen.argame.data.model.ar.ClickablePin
import cz.ixderen.argame.data.model.response.GameActivityResponse
import cz.ixderen.argame.ui.content.ar.find.FindPinActivity

class PinResultHandler(
    private val activity: FindPinActivity,
    private val pin: ClickablePin?,
    private val finishAfter: Boolean
) : (GameActivityResponse?) -> Unit {
    override fun invoke(response: GameActivityResponse?) {
        // Without requireClick every attempt counts as a hit. With it, the pin must be non-null
        // and clickable.
        val targetHit = if (activity.requireClick) pin?.clickable == true else true

        // With no saved state, no result is set and no panel is marked; the activity may still
        // finish below.
        val savedState = activity.state.savedStateFlow.value as GameSavedStateData?
        if (savedState != null) {
            val message: String? = response?.message
            // Reply precedence: a server message wins, otherwise replyOk or replyNok. For example,
            // a null message on a hit gives the panel's replyOk.
            val replyText: String? = when {
                response != null && message != null -> message
                targetHit -> activity.gamePanel?.replyOk
                else -> activity.gamePanel?.replyNok
            }
            activity.setResult(
                RESULT_OK,
                Intent().putExtra("quest_output", QuestOutput(activity.gamePanel, targetHit, replyText))
            )
            if (targetHit) {
                activity.gamePanel?.id?.also { panelId -> activity.state.markPanelSuccessful(panelId) }
                // Records -1 when the panel id is null.
                savedState.achievedPanels.add(activity.gamePanel?.id ?: -1)
            } else {
                activity.gamePanel?.id?.also { panelId -> activity.state.markPanelUnsuccessful(panelId) }
            }
        }

        if (finishAfter) {
            // Follow-up panels are launched only on a hit, and before `finish`.
            if (activity.gamePanel?.definedPanelsAfter != null && targetHit) {
                activity.gamePanel?.definedPanelsAfter?.let { activity.panelResultLauncher.launch(it) }
            }

            activity.finish()
        }
    }
}
