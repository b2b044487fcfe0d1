/*
 * Action that opens the quest output's panel in the map activity, and does nothing when the output
 * has no panel.
 */
package app.game2

import cz.ixderen.argame.data.model.QuestOutput
import cz.ixderen.argame.ui.content.map.GameMapActivity

internal class OpenGamePanelAction(
    val output: QuestOutput,
    val activity: GameMapActivity,
) : () -> Unit {

    override fun invoke(): Unit {
        output.panel?.let {
            activity.openPanel(it)
        }
    }
}
