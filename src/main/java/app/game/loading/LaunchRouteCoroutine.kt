/*
 * Loads the game through the launcher's view model and, in group mode with the group flow, saves a
 * group config for the game. It then opens either the description screen or the map screen and
 * finishes the launcher. The description screen opens only when a description panel exists, it has
 * a game panel and a non-empty image, and the saved state has not marked it seen.
 */
package app.game.loading

import android.content.Intent
import androidx.core.app.ActivityCompat
import cz.ixderen.argame.data.model.GameGroupConfig
import cz.ixderen.argame.ui.content.description.MainDescriptionActivity
import cz.ixderen.argame.ui.content.launcher.ArGameLauncherActivity
import cz.ixderen.argame.ui.content.map.GameMapActivity
import kotlin.jvm.internal.Ref

suspend fun LaunchRouteCoroutine(
    this_: ArGameLauncherActivity,
    isGroupMode: Boolean,
    isGroupFlow: Boolean,
    groupName: Ref.ObjectRef<String?>
) {
        // Throws ClassCastException if the activity's view model is not a GameLoadViewModel.
        val viewModel = this_.viewModel as GameLoadViewModel
        viewModel.loadGame()

        if (isGroupMode && isGroupFlow) {
            // The group name must be non-null here, or this throws.
            val groupCfg = GameGroupConfig(groupName.element!!)
            val filesHelper = viewModel.gameFilesHelper
            filesHelper.gamesFolderName = "group_games_ar"
            filesHelper.saveGroupConfig(viewModel.gameId, groupCfg)
        }

        val gameConfig = viewModel.gameConfigFlow.value
            val descriptionPanel = gameConfig?.getDescriptionPanel()
            val gamePanel = descriptionPanel?.first
            val gameState = viewModel.savedStateFlow.value
            val descriptionImage = descriptionPanel?.second

            // A null saved state or a null descriptionSeen counts as unseen. A panel whose image
            // is empty falls through to the map screen.
            if (gameState?.descriptionSeen != true && descriptionPanel != null && descriptionImage != null && descriptionImage.isNotEmpty() && gamePanel != null) {
                val launchDescription =
                    Intent(this_, MainDescriptionActivity::class.java).apply {
                        putExtra("GAME_PANEL", gamePanel)
                    }
                this_.startActivity(launchDescription)
            } else {
                val launchMapIntent = Intent(this_, GameMapActivity::class.java)
                this_.startActivity(launchMapIntent)
            }

            // Runs after either start, so the launcher never stays on the back stack.
            ActivityCompat.finishAfterTransition(this_)
    }
