package app.game

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cz.ixderen.argame.data.LocalGameDataRepo
import cz.ixderen.argame.data.api.GameApi
import cz.ixderen.argame.data.api.GameApiRepo
import cz.ixderen.argame.data.api.SurveyApi
import cz.ixderen.argame.data.api.UtilsApi
import cz.ixderen.argame.data.cache.CacheRepo
import org.robolectric.Shadows.shadowOf
import stubs.device.AndroidKeyStoreStandIn
import stubs.gameserver.GameServer

/**
 * The game's data layer as the launcher leaves it (token, API URL, game and player stored), pointed
 * at a fresh game server stand-in, and view models wired as the app's view-model factory wires them.
 */
class GamePlay : AutoCloseable {
    val app: Application = ApplicationProvider.getApplicationContext()
    val server = GameServer().start()
    val local: LocalGameDataRepo
    val repo: GameApiRepo

    init {
        AndroidKeyStoreStandIn.install()
        val token = server.addPlayer(5, "Eva Novak")
        local = LocalGameDataRepo(app)
        local.edit().putString("used_api", server.baseUrl).putString("access_token", "Bearer $token")
            .putString("game_id", GameServer.SAMPLE_GAME_ID).putInt("user_id", 5).apply()
        repo = GameApiRepo(CacheRepo(), app, GameApi(local), UtilsApi(local), SurveyApi(local), local)
    }

    fun <VM : GameViewModel> wire(viewModel: VM): VM =
        viewModel.apply { localGameDataRepo = local; gameApiRepo = repo }

    /** Runs the main looper (where replies and downloaded images are handed over) until [done]. */
    fun awaitOnMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    override fun close() = server.stop()
}
