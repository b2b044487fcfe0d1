/*
 * Checks the score on the game-ended screen after one right answer has been sent. The test saves
 * the sample game's config, sends the right answer of its first radio panel through the
 * repository, then waits until the screen has added player rows. The first row and the title must
 * then show one right answer out of one.
 */
package cz.ixderen.argame.ui.content.end

import android.content.Intent
import android.widget.TextView
import app.game.GamePlay
import app.player2.PlayerInfoView
import cz.ixderen.argame.data.model.request.GameActivityRequest
import cz.ixderen.argame.sampleGame
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.gameserver.GameServer

/** G6: the game-ended screen shows the player's score from the game server. */
@RunWith(RobolectricTestRunner::class)
class GameEndedActivityTest {
    private val play = GamePlay()

    @After
    fun stopServer() = play.close()

    @Test
    fun thePlayersScoreIsShown() {
        val game = sampleGame(play.repo)
        play.repo.gameFilesHelper.saveConfig(GameServer.SAMPLE_GAME_ID, game)
        val radio = game.gamePanels.first { it.answerType == "radio" }
        // The id of the first answer marked right, so the sent activity counts as correct.
        val right = radio.answers!!.first { it.right == true }.id
        // last() collects the flow to its end, so the answer has been sent before the screen is
        // built.
        runBlocking { play.repo.sendActivity(GameActivityRequest(radio.lat, radio.lng, radio.id, "question_panel_radio", right)).last() }

        val activity = Robolectric.buildActivity(GameEndedActivity::class.java, Intent(play.app, GameEndedActivity::class.java)).setup().get()
        val players = activity.binding().infoContainer
        // The player rows arrive later than setup, so the test waits for the first one.
        play.awaitOnMain { players.childCount > 0 }

        val row = players.getChildAt(0) as PlayerInfoView
        assertEquals(listOf("Eva Novak", "1/1"), listOf(row.nameText.text.toString(), row.countText.text.toString()))
        assertEquals("1 of 1 answers right", (activity.binding().titleText as TextView).text.toString())
    }
}
