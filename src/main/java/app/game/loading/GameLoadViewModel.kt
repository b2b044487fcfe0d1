/*
 * Runs the game loading screen. It saves the received configuration and user settings, publishes
 * the intro panel's images through state flows, downloads the other panel images and room pins,
 * holds the screen for a minimum time, then starts the game. loadGameData is the entry point and
 * suspends throughout; loadPins runs inside it after the image downloads. The five flows stay null
 * unless an intro panel exists.
 */
package app.game.loading

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.game.GameViewModel
import cz.ixderen.argame.data.DeveloperConfigRepo
import cz.ixderen.argame.data.UserConfiguration
import cz.ixderen.argame.data.model.GameSavedStateData
import cz.ixderen.argame.data.model.PinUpload
import cz.ixderen.argame.data.model.response.GameConfigurationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

class GameLoadViewModel(application: Application,developerConfigRepo: DeveloperConfigRepo) : GameViewModel(application,developerConfigRepo) {

    val backgroundUrl = MutableStateFlow< String?>(null)
    val foregroundUrl = MutableStateFlow< String?>(null)
    val titleText = MutableStateFlow< String?>(null)
    val footerUrl = MutableStateFlow< String?>(null)
    val introLogoUrl = MutableStateFlow< String?>(null)

    /**
     * Taken right after the intro step, and the minimum wait is measured from it.
     */
    private var lastLoadTime = 0L

    override fun shouldStartService(): Boolean {
        return false
    }

    /**
     * onProcessed runs last, after loadGame, and gets viewModelScope rather than the caller's
     * scope.
     */
    suspend fun loadGameData(data: GameConfigurationData, pendingDeepLink: String?, isStageSession: Boolean, onProcessed: suspend (CoroutineScope) -> Unit) {
        gameFilesHelper.saveConfig(gameId,data)
        if (data.gameInfo?.avatarImageUrl != null) {
            // Only the repository and the context are resolved here; no request is made.
            gameApiRepo
            appContext
        }
        if (pendingDeepLink != null) {
            // Only the repository and the context are resolved here; no request is made.
            gameApiRepo
            appContext
        }
        gameFilesHelper.saveUserConfig(gameId, UserConfiguration(isStageSession))
        // With no "intro_panel" panel the intro images are skipped and loading continues.
        val introPanel = data.gamePanels.find { it.kind == "intro_panel" }
        if (introPanel != null) {
            introLogoUrl.value = introPanel.name
            Log.d("mirek", "downloading logos")
            gameApiRepo.downloadImagesFromPanels(gameId,appContext,arrayListOf(introPanel))
            // The profile picture is loaded only when an intro panel exists.
            gameApiRepo.loadMyProfilePicture(appContext)
            // Background and title go through resolveFilePath on the media URLs. Foreground and
            // footer take the media source fields as they are.
            backgroundUrl.value = resolveFilePath(introPanel.media1Url)
            titleText.value = resolveFilePath(introPanel.media2Url)
            foregroundUrl.value = introPanel.media1Source
            footerUrl.value = introPanel.media2Source
            Log.d("mirek", "logos downloaded")
        }
        lastLoadTime = System.currentTimeMillis()

        // Every panel except the intro one; with no intro panel, this is every panel.
        val otherPanels = data.gamePanels.filter { it.kind != "intro_panel" }
        Log.d("mirek", "downloading images")
        gameApiRepo.downloadImagesFromPanels(gameId,appContext,ArrayList(otherPanels))
        Log.d("mirek", "loading pins")
        // Gets the full panel list, intro panel included, and picks out the room panels itself.
        loadPins(data.gamePanels)
        // Keeps the loading screen up for at least five seconds after the logos are ready.
        val timePassed = System.currentTimeMillis() - lastLoadTime
        // For example, if 1200 ms have passed, delay waits 3800 ms. At 5000 ms or more there is no
        // wait.
        if (timePassed < 5000) {
            delay(5000 - timePassed)
        }
        gameFilesHelper.saveGameState(gameId,GameSavedStateData())
        clearPending("AllGameDataLoading")
        Log.d("mirek", "onProccessed")
        loadGame()
        onProcessed(viewModelScope)
    }

    /**
     * Keeps only room-kind panels and downloads their internal pins. It then loads their pin data,
     * downloads every listed pin as an external pin and saves the configuration. With no room
     * panels nothing is downloaded or saved.
     */
    suspend fun loadPins(gamePanels: List<GameConfigurationData.GamePanel>) {
        val panels = ArrayList<GameConfigurationData.GamePanel>()
        gamePanels.forEach { panel ->
            if (panel.isRoomKind())
                panels.add(panel)
        }
        if (panels.isNotEmpty()) {
            Log.d("mirek", "loading internal pins")
            gameApiRepo.downloadInternalPinsFromPanels(gameId,appContext, panels)
            val pinConfigurations = gameApiRepo.loadPinsData(panels)
            Log.d("mirek", "loading external pins")
            val externalPins = ArrayList<PinUpload>()
            // All pin lists are appended in the map's iteration order, with no deduplication.
            pinConfigurations.pinConfigurations.values.forEach { pins ->
                externalPins.addAll(pins)
            }
            gameApiRepo.downloadExternalPinsFromPanels(gameId,appContext, externalPins)
            gameFilesHelper.savePinsConfig(gameId,pinConfigurations)
        }
    }
}
