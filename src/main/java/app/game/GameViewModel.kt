/*
 * Holds one game's configuration and saved progress, and publishes both through gameConfigFlow and
 * savedStateFlow. loadGame restores the game id, user id and session from preferences, then reads
 * the config and saved state from the matching games folder. It can also start ArGameService. The
 * markPanel methods change the sets inside savedState and write them through saveState. saveState
 * persists to file, updates DebugFlags and emits on the flow. The lateinit repositories must be
 * assigned before loadGame, clearGame or startRequest run.
 */
package app.game

import android.app.Application
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.form.FormViewModel
import app.location3.DebugFlags
import cz.ixderen.argame.data.DeveloperConfigRepo
import cz.ixderen.argame.data.GameFilesHelper
import cz.ixderen.argame.data.LocalGameDataRepo
import cz.ixderen.argame.data.api.GameApiRepo
import cz.ixderen.argame.data.model.GameSavedStateData
import cz.ixderen.argame.data.model.request.GameActivityRequest
import cz.ixderen.argame.data.model.response.GameActivityResponse
import cz.ixderen.argame.data.model.response.GameConfigurationData
import cz.ixderen.argame.data.model.response.GameConfigurationData.GamePanel
import cz.ixderen.argame.service.ArGameService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Spravuje zivotni cyklus hry a jejiho ulozeneho stavu.
 */
abstract class GameViewModel : FormViewModel {

    constructor(application: Application, developerConfigRepo: DeveloperConfigRepo) : super(
        application
    ) {
        this.developerConfigRepo = developerConfigRepo
    }

    /**
     * Reading these lateinit repositories before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var localGameDataRepo: LocalGameDataRepo
    lateinit var gameApiRepo: GameApiRepo
    val developerConfigRepo: DeveloperConfigRepo

    protected var gameConfiguration: GameConfigurationData? = null
    var savedState: GameSavedStateData? = null
    var sessionId: String? = null
    var selectedPanel: GamePanel? = null
    /**
     * Both flows hold null until loadGame finds a stored game.
     */
    val gameConfigFlow = MutableStateFlow<GameConfigurationData?>(null)
    val savedStateFlow = MutableStateFlow<GameSavedStateData?>(null)
    val gameFilesHelper = GameFilesHelper(appContext)
    /**
     * An empty id means no game is loaded, so resolveFilePath returns null.
     */
    var gameId = ""
    var userId = -1


    open fun loadGame() {

        val gameId = localGameDataRepo.prefs.getString("game_id", null)

        // Without a stored game id, none of the fields or flows change.
        if (gameId != null) {
            this.userId = localGameDataRepo.prefs.getInt("user_id", -1)
            this.gameId = gameId
            sessionId = localGameDataRepo.prefs.getString("session_id", null)

            // A stored session id selects the group folder. Without one, the game is read from the
            // individual folder.
            val root = if (sessionId == null)
                GameFilesHelper.Root.INDIVIDUAL
            else
                GameFilesHelper.Root.GROUP

            // Set before the reads below, which go through the same helper.
            gameFilesHelper.gamesFolderName = root.folderName

            gameConfiguration = gameFilesHelper.getConfig(gameId)

            var savedState = gameFilesHelper.getSavedState(gameId)

            // A missing save file gives an empty state, so the mark methods have an object to
            // change.
            if (savedState == null)
                savedState = GameSavedStateData()

            this.savedState = savedState

            DebugFlags.gameData = gameConfiguration
            DebugFlags.gameState = savedState

            savedStateFlow.value = savedState
            gameConfigFlow.value = gameConfiguration

            // Starts the service only when it is not already running and the subclass allows it.
            // The name falls back to "Not provided" when the config or its intro panel name is
            // null.
            if (!ArGameService.isRunning) {
                if (shouldStartService())
                    appContext.startService(
                        Intent(appContext, ArGameService::class.java)
                            .putExtra("gameName", gameConfiguration?.getIntroPanelName() ?: "Not provided")
                    )
            }
        }
    }

    fun resolveFilePath(file: String?): String? {
        // With file "a.png" and no image found by the helper, "a.png" is returned unchanged. A
        // null file or an empty gameId gives null.
        return if (file != null && gameId != "") gameFilesHelper.getImage(gameId, file) ?: file else null
    }

    /**
     * Subclasses return false to load a game without starting the service.
     */
    open fun shouldStartService() = true

    fun saveState(savedState: GameSavedStateData) {

        // The state is written to file first, then the in-memory copy, DebugFlags and the flow are
        // updated.
        gameFilesHelper.saveGameState(gameId, savedState)

        DebugFlags.gameState = savedState
        this@GameViewModel.savedState = savedState
        savedStateFlow.value = savedState
    }

    /**
     * Does nothing before loadGame has set savedState. A panel already marked successful is not
     * saved again. Success also closes the panel's answer.
     */
    fun markPanelSuccessful(panelId: Int) {
        val savedState = savedState

        if (savedState != null) {

            if (savedState.successfulPanels.contains(panelId))
                return

            savedState.successfulPanels.add(panelId)
            savedState.answerClosedPanels.add(panelId)
            saveState(savedState)
        }
    }

    /**
     * The first failure for panel 5 adds 5 to unsuccessfulPanels. A second failure adds 5 to
     * answerClosedPanels. Each call saves the state.
     */
    fun markPanelUnsuccessful(panelId: Int) {
        val savedState = savedState

        if (savedState != null) {

            if (savedState.unsuccessfulPanels.contains(panelId))
                savedState.answerClosedPanels.add(panelId)
            else
                savedState.unsuccessfulPanels.add(panelId)

            saveState(savedState)
        }
    }

    /**
     * Each panel is recorded and saved only on its first visit.
     */
    fun markPanelVisited(panelId: Int) {
        val savedState = savedState

        if (savedState != null) {

            if (savedState.visitedPanels.contains(panelId))
                return

            savedState.visitedPanels.add(panelId)
            saveState(savedState)
        }
    }

    /**
     * Clears preferences and files for the current gameId and stops the service. The in-memory
     * fields and flows keep their values.
     */
    fun clearGame() {

        localGameDataRepo.clear()

        gameFilesHelper.clearGame(gameId)

        if (ArGameService.isRunning) {
            appContext.stopService(Intent(appContext, ArGameService::class.java))
        }
    }

    /**
     * Sends the request in viewModelScope through submitRequest. The callback takes a nullable
     * response and is wrapped in LandscapeHintDialog.
     */
    fun startRequest(request: GameActivityRequest, callback: (GameActivityResponse?) -> Unit) {
        viewModelScope.launch {
            submitRequest(
                { gameApiRepo.sendActivity(request) },
                LandscapeHintDialog(callback)
            )
        }
    }
}
