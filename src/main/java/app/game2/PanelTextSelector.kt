/*
 * Maps a game panel to its display label, which is its name, or "-" when the name is null.
 * PANEL_TEXT is a shared instance.
 */
package app.game2

import cz.ixderen.argame.data.model.response.GameConfigurationData

class PanelTextSelector : (GameConfigurationData.GamePanel) -> String {
    override fun invoke(panel: GameConfigurationData.GamePanel): String = panel.name ?: "-"

    companion object {
        @JvmField
        val PANEL_TEXT = PanelTextSelector()
    }
}
