package app.game2

import cz.ixderen.argame.data.model.response.GameConfigurationData

/**
 * What one panel marker on the game map carries as its JSON data: its position in the map order,
 * whether it is the next stop, its panel, whether it is locked (already completed successfully)
 * and the ids of the panels before it.
 */
data class GameMarkerData(
    val index: Int,
    val isNext: Boolean,
    val panel: GameConfigurationData.GamePanel,
    val locked: Boolean,
    val panelIds: List<Int>,
)
