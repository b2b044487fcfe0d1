package app.ui.base2

import android.app.Application
import android.content.Intent
import app.game.GameViewModel
import cz.ixderen.argame.data.Data
import cz.ixderen.argame.data.DeveloperConfigRepo
import cz.ixderen.argame.data.LocalGameDataRepo
import cz.ixderen.argame.data.model.GameSavedStateData
import cz.ixderen.argame.data.model.response.GameResultResponse
import kotlinx.coroutines.flow.Flow

/**
 * The game-ended screen's state: the finished game's configuration and saved state, its results
 * from the game server, sharing them and releasing the game's files.
 */
class GameEndedViewModel(
    application: Application,
    developerConfigRepo: DeveloperConfigRepo,
) : GameViewModel(application, developerConfigRepo) {

    val prefs: LocalGameDataRepo
        get() = localGameDataRepo

    val configFlow
        get() = gameConfigFlow

    /**
     * The game is over: its configuration and saved state are read, but no service is started.
     */
    override fun shouldStartService() = false

    fun show() {
        loadGame()
    }

    /** Loads this player's results into [onResult], the screen's binder. */
    suspend fun load(onResult: GameResultsBinder) = gameEndedLoadCoroutine(this, onResult)

    /** This player's results of the game in its session ("null" outside a group session). */
    fun fetchGameResult() = gameApiRepo.getGameResult(gameId, userId, sessionId.toString())

    /**
     * Runs [request] and hands its result to [onResult]; a success without a body hands on null.
     */
    suspend fun loadData(request: suspend () -> Flow<Data<Any>>, onResult: (GameResultResponse?) -> Unit) {
        submitRequest(request, { result -> if (result is Data.Success) onResult(result.data as GameResultResponse?) })
    }

    /** Asks the game server to send the game's statistics to [email]. */
    fun sendResults(email: String) = gameApiRepo.sendEmail(email, gameId)

    /**
     * Offers the game's name to the apps that take shared text.
     */
    fun share() {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, gameConfigFlow.value?.getIntroPanelName() ?: "")
        appContext.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Stores the finished game's state, as the map marks the game deactivated. */
    fun updateSavedState(state: GameSavedStateData) = saveState(state)

    fun releaseResources() {
        clearGame()
    }
}
