package cz.ixderen.argame.data.api

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import cz.ixderen.argame.data.Data
import cz.ixderen.argame.data.GameFilesHelper
import cz.ixderen.argame.data.LocalGameDataRepo
import cz.ixderen.argame.data.cache.CacheConfig
import cz.ixderen.argame.data.cache.CacheData
import cz.ixderen.argame.data.cache.CacheRepo
import cz.ixderen.argame.data.model.request.GameActivityRequest
import cz.ixderen.argame.data.model.request.SurveyAnswersRequest
import cz.ixderen.argame.data.model.response.AltitudeResponse
import cz.ixderen.argame.data.model.response.GameActivityResponse
import cz.ixderen.argame.data.model.response.GameConfigurationData
import cz.ixderen.argame.data.model.response.GameResultResponse
import cz.ixderen.argame.data.model.response.SurveyResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.AndroidKeyStoreStandIn
import stubs.gameserver.GameServer

/** The game's data jobs through GameApiRepo and the game API clients, against the game server stand-in. */
@RunWith(RobolectricTestRunner::class)
class GameApiRepoTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit builds a new instance for every test, so each test gets its own running server and a
     * fresh player 5 with its own token.
     */
    private val server = GameServer().start()
    private val token = server.addPlayer(5, "Eva Novak")
    private lateinit var local: LocalGameDataRepo

    @Before
    fun pointTheGameAtTheServer() {
        AndroidKeyStoreStandIn.install()
        local = LocalGameDataRepo(context)
        // The launcher stores the token with its Bearer prefix and the API URL it was given.
        local.edit().putString("used_api", server.baseUrl).putString("access_token", "Bearer $token").apply()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Each call builds a new repository, with a new CacheRepo unless one is passed in, so tests
     * that inspect the cache can share it with the repository.
     */
    private fun repo(cache: CacheRepo = CacheRepo()) =
        GameApiRepo(cache, context, GameApi(local), UtilsApi(local), SurveyApi(local), local)

    /**
     * Collects every emission, blocking until the flow completes.
     */
    private fun <T> Flow<T>.all(): List<T> = runBlocking { toList() }

    /**
     * Checks the flow starts with Loading and ends with Success, then returns the success payload
     * as the type the caller expects.
     */
    private fun <T> Flow<Data<Any>?>.body(): T {
        val states = all()
        assertTrue(states.first() is Data.Loading)
        @Suppress("UNCHECKED_CAST")
        return (states.last() as Data.Success).data as T
    }

    @Test
    fun loadAGamePostItsActivityAndReadTheScore() {
        val repo = repo()
        val game: GameConfigurationData = repo.loadGameData(GameServer.SAMPLE_GAME_ID).body()
        // Panels 12 to 20 are the sample game's map panels.
        assertEquals(listOf(12, 13, 14, 15, 16, 17, 18, 19, 20), game.getMapPanels().map { it.id })
        val radio = game.gamePanels.first { it.answerType == "radio" }
        val twoButtons = game.gamePanels.first { it.answerType == "2_buttons" }

        // The radio answer is the one marked right, so the server replies with the panel's replyOk
        // text and records the activity for user 5, the token's player.
        val reply: GameActivityResponse = repo.sendActivity(GameActivityRequest(
            radio.lat, radio.lng, radio.id, "question_panel_radio", radio.answers!!.first { it.right == true }.id,
            gameSessionId = "s1")).body()
        assertEquals(radio.replyOk, reply.message)
        assertEquals(5, reply.gameActivity!!.userId)
        // Button 2 on the two-button panel is the second answer. The score shows 2 answers but
        // only 1 correct, so the server did not count this one as right.
        repo.sendActivity(GameActivityRequest(gamePanelId = twoButtons.id, kind = "question_panel_2_buttons",
            button = 2, gameSessionId = "s1")).all()

        val score: GameResultResponse = repo.getGameResult(GameServer.SAMPLE_GAME_ID, 5, "s1").body()
        val me = score.users.single()
        assertEquals(1, me.correctAnswers)
        assertEquals(2, me.totalAnswers)
        assertTrue(!me.endTime.isBefore(me.startTime))

        // Deleting the score leaves the next result with no users.
        assertTrue(repo.deleteGameScore(GameServer.SAMPLE_GAME_ID).all().last() is Data.Success)
        assertEquals(emptyList<Any>(), repo.getGameResult(GameServer.SAMPLE_GAME_ID, 5, "s1").body<GameResultResponse>().users)
    }

    @Test
    fun surveyRoundTrip() {
        val repo = repo()
        val survey: SurveyResponse = repo.getSurvey(GameServer.SAMPLE_SURVEY_ID).body()
        // Text questions get the answer "Longer"; every other question type gets the value 4.
        val answers = survey.questions!!.map {
            when (it.questionType) {
                "text" -> SurveyAnswersRequest.SurveyEvent.Answer("Longer", it.id, null)
                else -> SurveyAnswersRequest.SurveyEvent.Answer(null, it.id, 4)
            }
        }
        val sent = repo.sendSurveyAnswers(SurveyAnswersRequest(
            SurveyAnswersRequest.SurveyEvent(12, "2024-05-01T10:00:00Z", answers, survey.id!!))).all()
        assertTrue(sent.last() is Data.Success)
        // The server keeps the raw JSON of each survey event, so the test can check field names.
        // The third response, question 33, is the text answer.
        val event = server.surveyEvents.single()
        assertEquals(GameServer.SAMPLE_SURVEY_ID, event["survey_id"].asInt)
        assertEquals(listOf(31, 32, 33), event["responses"].asJsonArray.map { it.asJsonObject["survey_question_id"].asInt })
        assertEquals("Longer", event["responses"].asJsonArray[2].asJsonObject["response"].asString)
    }

    @Test
    fun refusedTokenServerErrorsAndUnreachableServerBecomeErrorStates() {
        local.edit().putString("access_token", "Bearer wrong").apply()
        val repo = repo()
        // A rejected token becomes Error with the HTTP code in its message, not Failure.
        assertEquals("Unknown error (http code: 401)", (repo.loadGameData(GameServer.SAMPLE_GAME_ID).all().last() as Data.Error).message)

        // Headers are read on every request; an unknown game is the server's 404.
        local.edit().putString("access_token", "Bearer $token").apply()
        assertEquals("Unknown error (http code: 404)", (repo.loadGameData("99").all().last() as Data.Error).message)

        // The base URL is read only when the client is built: dirty makes the next call rebuild it.
        val gone = GameServer().start().apply { stop() }.baseUrl
        local.edit().putString("used_api", gone).apply()
        // Still succeeds, because the client was built with the old URL.
        assertTrue(repo.getGameResult(GameServer.SAMPLE_GAME_ID, 5, "").all().last() is Data.Success)
        repo.gameApi.dirty = true
        // After dirty is set, the client is rebuilt with the dead URL, and the connection failure
        // ends as Failure rather than Error.
        assertTrue(repo.getGameResult(GameServer.SAMPLE_GAME_ID, 5, "").all().last() is Data.Failure)
    }

    @Test
    fun uploadAPhotoListThePanelsUploadsAndReadTheAltitude() {
        val repo = repo()
        // The avatar must be saved first, because uploadAvatar sends the stored image for panel 15
        // with the location.
        repo.gameFilesHelper.saveAvatar(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        val location = Location("gps").apply { latitude = 50.0881; longitude = 14.4201; altitude = 247.5 }
        assertTrue(repo.uploadAvatar(15, location).all().last() is Data.Success)

        val pins = runBlocking {
            // loadPinsData suspends and returns the data directly instead of a Flow, so it runs
            // inside runBlocking.
            repo.loadPinsData(listOf(GameConfigurationData.GamePanel(id = 15), GameConfigurationData.GamePanel(id = 16)))
        }
        val upload = pins.pinConfigurations.getValue(15).single()
        // The upload carries the location's latitude, longitude and altitude and the token
        // player's name. Panel 16 has no uploads and maps to an empty list.
        assertEquals(listOf(50.0881, 14.4201, 247.5), listOf(upload.lat, upload.lng, upload.alt))
        assertEquals("Eva Novak", upload.userName)
        assertEquals(emptyList<Any>(), pins.pinConfigurations[16])

        // The nearest point the server knows is panel 15's.
        val altitude: AltitudeResponse = repo.getAltitude(location).body()
        assertEquals(255.0, altitude.results!!.single()!!.elevation!!, 0.0)
    }

    @Test
    fun cachedResultsAreEmittedAloneAndNoCacheEntriesAreRefused() {
        val cache = CacheRepo()
        val repo = repo(cache)
        // A fetched game config is not written to the cache, which stays empty after the call.
        repo.loadGameData(GameServer.SAMPLE_GAME_ID).all()
        assertTrue(cache.cache.isEmpty())

        val held = Data.Success<Any>("GAME_CONFIG_DATA", "held")
        cache.cache["GAME_CONFIG_DATA"] = CacheData(held, CacheConfig.Runtime.instance)
        server.stop()
        // With the server stopped, the only emission is the seeded Runtime entry under
        // GAME_CONFIG_DATA, with no Loading before it.
        assertEquals(listOf(held), repo.loadGameData(GameServer.SAMPLE_GAME_ID).all())
        // The no-cache calls never read it.
        cache.cache["game_result"] = CacheData(held, CacheConfig.Runtime.instance)
        // An entry under game_result is ignored, so the call still goes to the stopped server and
        // ends in Failure.
        assertTrue(repo.getGameResult(GameServer.SAMPLE_GAME_ID, 5, "").all().last() is Data.Failure)

        cache.cache["survey"] = CacheData(Data.Success("survey", null), CacheConfig.NoCache.instance)
        // A NoCache entry under survey makes the call throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { repo.getSurvey(GameServer.SAMPLE_SURVEY_ID).all() }
    }
}
