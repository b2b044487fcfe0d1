/*
 * Checks how ArGameLauncherActivity takes its launch extras. The first test registers player 8
 * with the stub server, launches with every extra, reads back the preferences the launcher writes
 * and waits until it starts the next screen. The second launches without a user id, then without
 * an access token, and checks that setup fails with the launcher's messages.
 */
package cz.ixderen.argame.ui.content.launcher

import android.content.Intent
import app.game.GamePlay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** G1: the launcher takes the game from its extras and stores it for the game's screens. */
@RunWith(RobolectricTestRunner::class)
class ArGameLauncherActivityTest {
    private val play = GamePlay()

    @After
    fun stopServer() = play.close()

    /**
     * launch builds the activity with the extras the caller adds and runs setup, so a failure in
     * create, start or resume comes out of this call.
     */
    private fun launch(extras: Intent.() -> Unit) = Robolectric.buildActivity(
        ArGameLauncherActivity::class.java, Intent(play.app, ArGameLauncherActivity::class.java).apply(extras)
    ).setup()

    @Test
    fun theLaunchExtrasAreStoredForTheGame() {
        // The token the stub server issues for player 8, passed on as the access_token extra.
        val token = play.server.addPlayer(8, "Jan Dvorak")
        val activity = launch {
            putExtra("user_id", 8).putExtra("user_email", "jan@example.org").putExtra("game_id", "7")
            putExtra("access_token", token).putExtra("api_url", play.server.baseUrl).putExtra("survey_id", 3)
        }.get()

        val prefs = play.local.prefs
        assertEquals(8, prefs.getInt("user_id", -1))
        assertEquals("jan@example.org", prefs.getString("user_email", null))
        assertEquals("7", prefs.getString("game_id", null))
        // The token gets its Bearer prefix once.
        assertEquals("Bearer $token", prefs.getString("access_token", null))
        // The api_url extra is stored under "used_api".
        assertEquals(play.server.baseUrl, prefs.getString("used_api", null))
        assertEquals(3, prefs.getInt("survey_id", 0))
        // No session id is written at launch.
        assertNull(prefs.getString("session_id", null))
        // The game goes on loading from the server: it opens the game's first screen before the
        // server stops.
        play.awaitOnMain { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); shadowOf(activity).peekNextStartedActivity() != null }
    }

    @Test
    fun aLaunchWithoutUserOrGameIsRefused() {
        // The exception may come wrapped, so its message is sought along the whole cause chain.
        val noUser = assertThrows(RuntimeException::class.java) { launch { putExtra("game_id", "7").putExtra("access_token", "t") } }
        assertTrue(generateSequence<Throwable>(noUser) { it.cause }.any { it.message == "No user id has been provided" })
        val noToken = assertThrows(RuntimeException::class.java) { launch { putExtra("user_id", 8).putExtra("game_id", "7") } }
        // Only the start of this message is fixed; the rest is not checked.
        assertTrue(generateSequence<Throwable>(noToken) { it.cause }.any { it.message?.startsWith("Required data not provided") == true })
    }
}
