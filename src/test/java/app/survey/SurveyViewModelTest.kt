/*
 * Runs the survey view model against a stub game server. It checks that submitting answers through
 * the view model's request helper succeeds and that the server receives the survey id, the view
 * model's start time and the answers in order. The play object supplies the app and the server,
 * wires the view model to them, and is closed after each test.
 */
package app.survey

import app.game.GamePlay
import app.ui.compose.ApiRequestCoroutine
import cz.ixderen.argame.data.Data
import cz.ixderen.argame.data.DeveloperConfigRepo
import cz.ixderen.argame.data.model.request.SurveyAnswersRequest
import cz.ixderen.argame.data.model.request.SurveyAnswersRequest.SurveyEvent
import cz.ixderen.argame.data.model.request.SurveyAnswersRequest.SurveyEvent.Answer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.gameserver.GameServer

/** G7: the post-game survey's answers submitted through the survey view model's request. */
@RunWith(RobolectricTestRunner::class)
class SurveyViewModelTest {
    private val play = GamePlay()

    @After
    fun stopServer() = play.close()

    @Test
    fun submittedAnswersReachTheServerWithTheSurveysStartTime() {
        val viewModel = play.wire(SurveyViewModel(play.app, DeveloperConfigRepo(play.app)))
        // The start time is a date and time to the second, in year-month-day hour:minute:second
        // form.
        assertTrue(viewModel.startedAt.matches(Regex("""\d{4}-\d\d-\d\d \d\d:\d\d:\d\d""")))
        // Answers to questions 31 to 33: the first two carry the values 1 and 8, the third carries
        // free text.
        val answers = listOf(Answer(null, 31, 1), Answer(null, 32, 8), Answer("Shorter, please", 33, null))
        val request = SurveyAnswersRequest(SurveyEvent(12, viewModel.startedAt, answers, GameServer.SAMPLE_SURVEY_ID))

        var sent: Data<Any>? = null
        @Suppress("UNCHECKED_CAST")
        runBlocking {
            // The unchecked cast fits the request's flow to Data<Any>, and the callback keeps
            // whatever was last delivered.
            viewModel.submitRequest({ ApiRequestCoroutine(viewModel, request, 18)() as Flow<Data<Any>> }, { sent = it })
        }

        assertTrue(sent is Data.Success)
        val event = play.server.surveyEvents.single()
        assertEquals(GameServer.SAMPLE_SURVEY_ID, event["survey_id"].asInt)
        assertEquals(viewModel.startedAt, event["game_finished_at"].asString)
        // Only the first two responses carry a value; the third holds its text under the response
        // key.
        assertEquals(listOf(1, 8), event["responses"].asJsonArray.take(2).map { it.asJsonObject["value"].asInt })
        assertEquals("Shorter, please", event["responses"].asJsonArray[2].asJsonObject["response"].asString)
    }
}
