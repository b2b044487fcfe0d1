/*
 * Checks the question screen for a "2_buttons" panel. The first test submits button 1, waits for
 * the screen to finish, then checks the game activity the stub server received and the QuestOutput
 * result. The second opens the same panel in TextActivity and expects setup to fail with an
 * IllegalStateException naming the panel's answer type.
 */
package cz.ixderen.argame.ui.content.question

import android.content.Intent
import app.game.GamePlay
import cz.ixderen.argame.data.model.QuestOutput
import cz.ixderen.argame.sampleGame
import cz.ixderen.argame.ui.content.question.text.TextActivity
import cz.ixderen.argame.ui.content.question.twobuttons.TwoButtonsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** G4: an answered question panel is sent as a game activity, and its outcome ends the screen. */
@RunWith(RobolectricTestRunner::class)
class TwoButtonsActivityTest {
    private val play = GamePlay()

    @After
    fun stopServer() = play.close()

    @Test
    fun theChosenButtonIsSentAndTheReplyEndsTheQuestion() {
        val panel = sampleGame(play.repo).gamePanels.first { it.answerType == "2_buttons" }
        val activity = Robolectric.buildActivity(
            TwoButtonsActivity::class.java, Intent(play.app, TwoButtonsActivity::class.java).putExtra("GAME_PANEL", panel)
        ).setup().get()

        // submitAnswer is called directly instead of clicking a button.
        activity.submitAnswer(1)
        play.awaitOnMain { activity.isFinishing }

        val posted = play.server.activities.single()
        // In the sample game the server records button 1 as a correct answer.
        assertEquals(listOf(panel.id, "question_panel_2_buttons", true), listOf(posted.panelId, posted.kind, posted.correct))
        assertEquals(1, posted.json["button"].asInt)
        val output = shadowOf(activity).resultIntent.getParcelableExtra<QuestOutput>("quest_output")!!
        assertTrue(output.isAchieved)
        // The result carries the same panel that was opened.
        assertEquals(panel.id, output.panel!!.id)
    }

    @Test
    fun aPanelOfAnotherAnswerTypeIsRefused() {
        val panel = sampleGame(play.repo).gamePanels.first { it.answerType == "2_buttons" }
        val refused = assertThrows(RuntimeException::class.java) {
            Robolectric.buildActivity(TextActivity::class.java, Intent(play.app, TextActivity::class.java).putExtra("GAME_PANEL", panel)).setup()
        }
        // The type must appear in quotes, and the cause chain is searched because setup may wrap
        // the exception.
        assertTrue(generateSequence<Throwable>(refused) { it.cause }.any { it is IllegalStateException && it.message!!.contains("\"2_buttons\"") })
    }
}
