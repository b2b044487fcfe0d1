/*
 * Tests GameLoadViewModel, wired through GamePlay, loading games as the launcher does.
 * LoadGameEntryCoroutine runs on an IO coroutine while the test thread idles the main looper until
 * the coroutine completes. One test checks that a load clears activities already on the server,
 * saves the configuration, pin images and pin config, publishes a fresh saved state and the intro,
 * and holds the splash. Others check that an unknown game reports the server's 404, that a game
 * saved on the device launches with the server stopped, and that a configuration without an intro
 * panel still reaches the launch callback.
 */
package app.game.loading

import app.game.GamePlay
import cz.ixderen.argame.data.Data
import cz.ixderen.argame.data.DeveloperConfigRepo
import cz.ixderen.argame.data.model.GameSavedStateData
import cz.ixderen.argame.data.model.request.GameActivityRequest
import cz.ixderen.argame.data.model.response.GameConfigurationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.gameserver.GameServer.Companion.SAMPLE_GAME_ID

/** G1: loading a game from the launcher through GameLoadViewModel, against the game server stand-in. */
@RunWith(RobolectricTestRunner::class)
class GameLoadViewModelTest {
    private val play = GamePlay()
    private val viewModel = play.wire(GameLoadViewModel(play.app, DeveloperConfigRepo(play.app)))
    /**
     * Set by the launch callback passed to each load, so it records whether loading reached the
     * launch.
     */
    private var launched = false

    @After
    fun stopServer() = play.close()

    /**
     * The load runs on Dispatchers.IO while this thread keeps idling the main looper, since
     * main-looper steps run only while the test idles it.
     */
    private fun load(gameId: String): Deferred<Unit> {
        viewModel.gameId = gameId
        return CoroutineScope(Dispatchers.IO).async {
            LoadGameEntryCoroutine(viewModel, false, gameId, { launched = true }, "")
        }.also { loading -> play.awaitOnMain { loading.isCompleted } }
    }

    @Test
    fun loadingResetsTheScoreSavesTheGameDownloadsItsPinsAndHoldsTheSplash() {
        // One activity is posted first so the load can be seen clearing it.
        runBlocking { play.repo.sendActivity(GameActivityRequest(gamePanelId = 13, kind = "question_panel_2_buttons", button = 1)).collect() }
        assertEquals(1, play.server.activities.size)

        val started = System.currentTimeMillis()
        runBlocking { load(SAMPLE_GAME_ID).await() }

        assertTrue(launched)
        // The splash holds the load for at least 5000 ms of wall-clock time.
        assertTrue(System.currentTimeMillis() - started >= 5000)
        assertEquals(emptyList<Any>(), play.server.activities)
        val files = viewModel.gameFilesHelper
        // Panels are kept in the server's order, not sorted by id: 18 comes before 15.
        assertEquals(listOf(10, 11, 12, 13, 14, 18, 15, 16, 17, 19, 20), files.getConfig(SAMPLE_GAME_ID)!!.gamePanels.map { it.id })
        assertNotNull(files.getPin(SAMPLE_GAME_ID, "pin-201.png"))
        assertNotNull(files.getPin(SAMPLE_GAME_ID, "pin-202.png"))
        assertEquals(setOf(15, 16, 20), files.getPinsConfig(SAMPLE_GAME_ID)!!.pinConfigurations.keys)
        // The game is loaded into the view model with a fresh saved state, and the intro shows.
        assertEquals(GameSavedStateData(), viewModel.savedStateFlow.value)
        assertEquals("Old Town walk", viewModel.introLogoUrl.value)
        assertFalse(viewModel.isBusy.value)
    }

    @Test
    fun aGameOnTheDeviceLaunchesWithoutTheServerAndAnUnknownGameIsReported() {
        runBlocking { load("99").await() }
        assertFalse(launched)
        // The server's 404 for game 99 becomes this message, and isBusy is cleared although the
        // load failed.
        assertEquals("Unknown error (http code: 404)", viewModel.errorText.value)
        assertFalse(viewModel.isBusy.value)

        val config = runBlocking { play.repo.loadGameData(SAMPLE_GAME_ID).last() as Data.Success }.data
        // The config is saved while the server is up; stopping the server then shows that the
        // saved copy is enough to launch.
        viewModel.gameFilesHelper.saveConfig(SAMPLE_GAME_ID, config as GameConfigurationData)
        play.server.stop()
        runBlocking { load(SAMPLE_GAME_ID).await() }
        assertTrue(launched)
        assertFalse(viewModel.isBusy.value)
    }

    @Test
    fun aGameWithoutAnIntroPanelStillFinishesLoading() {
        val config = runBlocking { play.repo.loadGameData(SAMPLE_GAME_ID).last() as Data.Success }.data as GameConfigurationData
        viewModel.gameId = SAMPLE_GAME_ID
        val loading = CoroutineScope(Dispatchers.IO).async {
            // The AllGameDataLoading pending mark is set by hand before loadGameData is called
            // directly; isBusy ending false shows that the load cleared it.
            viewModel.markPending("AllGameDataLoading")
            viewModel.loadGameData(config.copy(gamePanels = config.gamePanels.filter { it.kind != "intro_panel" }), null, false) { launched = true }
        }
        play.awaitOnMain { loading.isCompleted }
        // await rethrows any exception from the load, which isCompleted alone would hide.
        runBlocking { loading.await() }
        assertTrue(launched)
        assertFalse(viewModel.isBusy.value)
    }
}
