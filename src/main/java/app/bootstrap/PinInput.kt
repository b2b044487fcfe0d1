/*
 * Data passed when launching the find screen: the panel and whether a click is required.
 */
package app.bootstrap

import cz.ixderen.argame.data.model.response.GameConfigurationData

data class PinInput(
    val gamePanel: GameConfigurationData.GamePanel,
    val requireClick: Boolean
) {
    override fun toString(): String = "Input(gamePanel=$gamePanel, requireClick=$requireClick)"
}
