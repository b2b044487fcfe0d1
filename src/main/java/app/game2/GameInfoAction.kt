/*
 * Action that shows the game end sheet, using the score avatar URL from the view model's current
 * game configuration.
 */
package app.game2

import app.binding.GameMapBindingBase
import cz.ixderen.argame.ui.content.map.GameMapActivity

internal class GameInfoAction(
    val activity: GameMapActivity,
) : () -> Unit {

    override fun invoke(): Unit {
        val binding1 = activity.binding() as GameMapBindingBase
        // This is null while no configuration has been emitted.
        val scorepageAvatarImageUrl =
            (activity.viewModel() as GameMapViewModel).gameConfigFlow.value?.gameInfo?.scoreAvatarUrl

        binding1.gameEndSheet.show(
            scorepageAvatarImageUrl,

            activity::onFinishGame
        )
    }
}
