/*
 * Decides whether a downloaded solo or group game can be opened, reading its files and saved state
 * through GameFilesHelper. Both checks delete a game's files when its saved state marks it
 * deactivated, so calling them has side effects.
 */
package app.player

import android.content.Context
import cz.ixderen.argame.data.GameFilesHelper
import cz.ixderen.argame.data.LocalGameDataRepo

object GameAvailability {

    fun isGameAvailable(context: Context, gameId: String): Boolean {
        val filesHelper = GameFilesHelper(context)
        val hasData = filesHelper.hasGameData(gameId)
        val isDeactivated = filesHelper.getSavedState(gameId)?.isGameDeactivated
                ?: false

        // Clear game data if deactivated
        if (isDeactivated) {
            val cleaner = GameFilesHelper(context)
            LocalGameDataRepo(context).clear()
            cleaner.clearGame(gameId)
        }

        // hasData was read before clearing, but the deactivated flag still forces false.
        return hasData && !isDeactivated
    }

    fun isGroupGameAvailable(context: Context, gameId: String): Boolean {
        // Group games live in a separate folder, so every helper used for them must set it.
        val filesHelper = GameFilesHelper(context).apply { gamesFolderName = "group_games_ar" }
        val hasData = filesHelper.hasGameData(gameId)
        // A group game also needs a config with a session id; the config is read only when data
        // exists.
        val groupConfig = if (hasData) filesHelper.getGroupConfig(gameId) else null
        val hasSessionId = groupConfig?.sessionId != null
        val isDeactivated = filesHelper.getSavedState(gameId)?.isGameDeactivated
                ?: false

        // Clear game data if deactivated
        if (isDeactivated) {
            GameFilesHelper(context).apply { gamesFolderName = "group_games_ar" }.clearGame(gameId)
        }

        return hasData && hasSessionId && !isDeactivated
    }
}
