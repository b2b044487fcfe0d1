/*
 * When invoked, opens the panel attached to a map marker in the activity, reading the marker's
 * panel at call time.
 */
package app.game2

import cz.ixderen.argame.ui.content.map.GameMapActivity

class ShowPanelLambda(
    private val activity: GameMapActivity,
    private val panelMarker: GameMarkerData
) : () -> Unit {
    override fun invoke() {
        val panel = panelMarker.panel
        activity.openPanel(panel)
    }
}
