/*
 * Tests ScreenDataViewModel, wired by GamePlay to a local repository and a GameApiRepo pointed at
 * the test game server. Before each test, the sample game's configuration is fetched, saved on the
 * device through gameFilesHelper and loaded into the view model, so panel marks have a game to
 * save against. One test posts an answer and follows it into the saved state and DebugFlags. The
 * other checks that repeated marks are recorded once and that a second failure closes a panel.
 */
package app.game

import app.location3.DebugFlags
import app.screen.ScreenDataViewModel
import cz.ixderen.argame.data.Data
import cz.ixderen.argame.data.DeveloperConfigRepo
import cz.ixderen.argame.data.model.request.GameActivityRequest
import cz.ixderen.argame.data.model.response.GameConfigurationData
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.gameserver.GameServer.Companion.SAMPLE_GAME_ID

/** G4: a question panel answered through the game view model, against the game server stand-in. */
@RunWith(RobolectricTestRunner::class)
class GameViewModelTest {
    private val play = GamePlay()
    /**
     * play.wire sets the view model's local and API repositories before any call uses them.
     */
    private val viewModel = play.wire(ScreenDataViewModel(play.app, DeveloperConfigRepo(play.app)))
    private lateinit var game: GameConfigurationData

    @Before
    fun aGameOnTheDevice() {
        // last() waits for the load flow to finish; the cast to Data.Success makes a failed load
        // throw here.
        game = runBlocking { play.repo.loadGameData(SAMPLE_GAME_ID).last() as Data.Success }.data as GameConfigurationData
        viewModel.gameFilesHelper.saveConfig(SAMPLE_GAME_ID, game)
        // loadGame comes after saveConfig so that the config it reads exists.
        viewModel.loadGame()
    }

    @After
    fun stopServer() = play.close()

    @Test
    fun anAnsweredPanelIsPostedAndTheSavedStateFollows() {
        val radio = game.gamePanels.first { it.answerType == "radio" }
        // The id of the answer flagged right, so the server records the activity as correct.
        val right = radio.answers!!.first { it.right == true }.id
        var reply: String? = null
        viewModel.startRequest(GameActivityRequest(radio.lat, radio.lng, radio.id, "question_panel_radio", right)) { reply = it?.message }
        // The reply is handed over on the main looper, which awaitOnMain idles until reply is set.
        play.awaitOnMain { reply != null }

        assertEquals(radio.replyOk, reply)
        val posted = play.server.activities.single()
        // The server holds exactly one activity, with this panel's id, the kind and correct set to
        // true.
        assertEquals(listOf(radio.id, "question_panel_radio", true), listOf(posted.panelId, posted.kind, posted.correct))

        // The question screen then marks the panel; the state is saved, published and shared.
        viewModel.markPanelSuccessful(radio.id!!)
        val saved = viewModel.gameFilesHelper.getSavedState(SAMPLE_GAME_ID)!!
        assertEquals(listOf(radio.id), saved.successfulPanels)
        assertEquals(listOf(radio.id), saved.answerClosedPanels)
        // assertSame: DebugFlags holds the very object the flow publishes.
        assertSame(viewModel.savedStateFlow.value, DebugFlags.gameState)
        assertEquals(game.gamePanels.size, DebugFlags.gameData!!.gamePanels.size)
    }

    @Test
    fun aPanelIsRecordedOnceAndASecondFailureClosesIt() {
        // Each mark is repeated to show that duplicates are stored once.
        viewModel.markPanelVisited(12)
        viewModel.markPanelVisited(12)
        viewModel.markPanelSuccessful(12)
        viewModel.markPanelSuccessful(12)
        viewModel.markPanelUnsuccessful(13)
        // After one failure, panel 13 is unsuccessful but not closed; only the successful 12 is
        // closed.
        assertEquals(listOf(13), viewModel.savedState!!.unsuccessfulPanels)
        assertEquals(listOf(12), viewModel.savedState!!.answerClosedPanels)
        // A second failure on 13 closes it without listing it twice as unsuccessful.
        viewModel.markPanelUnsuccessful(13)

        // Read back from the device files, so these lists are what was actually saved.
        val saved = viewModel.gameFilesHelper.getSavedState(SAMPLE_GAME_ID)!!
        assertEquals(listOf(12), saved.visitedPanels)
        assertEquals(listOf(12), saved.successfulPanels)
        assertEquals(listOf(13), saved.unsuccessfulPanels)
        assertEquals(listOf(12, 13), saved.answerClosedPanels)
    }
}
