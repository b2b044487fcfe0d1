package app.ui.base2

import android.app.Application
import android.content.Intent
import app.game.GameViewModel
import cz.ixderen.argame.data.Data
import cz.ixderen.argame.data.DeveloperConfigRepo
import cz.ixderen.argame.data.LocalGameDataRepo
import cz.ixderen.argame.data.model.response.GameResultResponse
import java.util.Locale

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

    /**
     * Asks the game server for this player's results and hands them to [onResult]; a success
     * without a body hands on null.
     */
    suspend fun load(onResult: (GameResultResponse?) -> Unit) {
        submitRequest(
            { gameApiRepo.getGameResult(gameId, userId, Locale.getDefault().language) },
            { result -> if (result is Data.Success) onResult(result.data as GameResultResponse?) }
        )
    }

    /**
     * Offers the game's name to the apps that take shared text.
     */
    fun share() {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, gameConfigFlow.value?.getIntroPanelName() ?: "")
        appContext.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun releaseResources() {
        clearGame()
    }
}
