/*
 * Suspends for 100 ms, then shows the end-of-game sheet with the score avatar URL, which may be
 * null, and onFinishGame as its callback.
 */
package app.game2

import app.binding.GameMapBindingBase
import cz.ixderen.argame.data.model.response.GameConfigurationData
import cz.ixderen.argame.ui.content.map.GameMapActivity
import kotlinx.coroutines.delay

suspend fun GameMapActivity.finishGameDelay(configuration: GameConfigurationData) {
    delay(100)

    (binding() as GameMapBindingBase).apply {
        gameEndSheet.show(
            configuration.gameInfo?.scoreAvatarUrl,

            ::onFinishGame
        )
    }
}
