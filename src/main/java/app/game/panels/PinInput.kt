/*
 * Carries the game panel that the pin upload screen is launched with.
 */
package app.game.panels

import cz.ixderen.argame.data.model.response.GameConfigurationData

data class PinInput(
    val gamePanel: GameConfigurationData.GamePanel
) {
    override fun toString(): String = "Input(gamePanel=$gamePanel)"
}
