/*
 * Prepares a game for launch on the IO dispatcher and keeps "AllGameDataLoading" pending while it
 * works. Developer mode first saves a fixed developer config. With no local config for the game,
 * it deletes the game's score and then fetches the game data from the API. A successful fetch is
 * passed to loadGameData together with the launch callback. On failure, local game files are
 * cleared. If a local config exists, the pending flag is cleared and the launch callback runs at
 * once.
 */
package app.game.loading

import app.common.loadWithHandlers
import cz.ixderen.argame.data.model.DeveloperConfig
import cz.ixderen.argame.data.model.response.GameConfigurationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadGameEntryCoroutine(
    this_: GameLoadViewModel,
    isDeveloperMode: Boolean,
    gameId: String,
    loadAndLaunchAr: suspend CoroutineScope.() -> Unit,
    groupName: String
) {
    withContext(Dispatchers.IO) {
        this_.markPending("AllGameDataLoading")

        if (isDeveloperMode) {
            this_.developerConfigRepo.saveConfig(DeveloperConfig(true, true, false, true, false, true, true, true))
        }

        // Pokud existuje konfigurace gotova ke hre, nemusim ji nacitat z backendu
        if (this_.gameFilesHelper.getConfig(gameId) == null) {
            // The delete's result is ignored. It finishes before the data request starts.
            this_.loadWithHandlers(
                { this_.gameApiRepo.deleteGameScore(gameId) },
                { },
            )
            this_.loadWithHandlers(
                { this_.gameApiRepo.loadGameData(gameId) },
                { data ->
                    data?.let {
                        // Assumes the response is a GameConfigurationData. When the data is null,
                        // nothing is called.
                        this_.loadGameData(it as GameConfigurationData, groupName, isDeveloperMode, loadAndLaunchAr)
                    }
                },
                failureBlock = { err ->
                    this_.handleErrorFromServer(err)
                    this_.gameFilesHelper.clearAllGames()
                    this_.gameFilesHelper.clearGame(gameId)
                    this_.clearPending("AllGameDataLoading")
                },
                failureCritical = { f ->
                    this_.handleErrorFromServer(f)
                    this_.gameFilesHelper.clearAllGames()
                    this_.gameFilesHelper.clearGame(gameId)
                    throw f.exception!!
                }
            )
        } else {
            // The local config is used as is, so no fetch is needed before launching.
            this_.clearPending("AllGameDataLoading")
            // The callback runs with the IO context's scope as its receiver.
            loadAndLaunchAr.invoke(this)
        }
    }
}
