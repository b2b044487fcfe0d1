/*
 * Runs one path from the Home tab to the AR game's intro: a signed-in user, a game item put into
 * the backend, the user's location set at that game, the games page, the game's detail, Play, and
 * then ArGameLauncherActivity built from the intent Play started. The launcher is driven until it
 * starts its next activity, which must be the description screen for one of the game's panels.
 * AppData owns the server and the preferences and is closed after each test.
 */
package cz.ixderen.arthur.ui

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.cache.AppData
import app.cache.signedInApp
import app.di.ApplicationComponent
import app.map.helpers.until
import app.repo.RepositoryHolder
import com.google.gson.JsonObject
import cz.ixderen.argame.data.model.response.GameConfigurationData
import cz.ixderen.argame.ui.content.description.MainDescriptionActivity
import cz.ixderen.argame.ui.content.launcher.ArGameLauncherActivity
import cz.ixderen.arthur.ArthurApplication
import cz.ixderen.arthur.data.model.local.Location
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import stubs.device.AndroidKeyStoreStandIn
import java.util.concurrent.TimeUnit

/** M21 to G1: a game's Play from the Home tab's games page runs the AR game against the backend stand-in alone. */
@RunWith(RobolectricTestRunner::class)
class PlayFromHomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val data = AppData()

    @After
    fun close() = data.close()

    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun playFromTheGamesPageReachesTheGamesIntro() {
        // Installed before sign-in, so anything that uses the Android key store during the test
        // finds it.
        AndroidKeyStoreStandIn.install()
        val ann = data.signedInApp("ann@example.org")
        // The backend lists its sample game on the games page where the user stands.
        data.server!!.backend.items[Backend.SAMPLE_GAME_ID] = Backend.Item(Backend.SAMPLE_GAME_ID, "game", ann, "2024-01-01T00:00",
            JsonObject().apply { addProperty("nazev", "Old Town walk"); addProperty("lat", 50.0875); addProperty("lng", 14.4213) })
        val app = ApplicationProvider.getApplicationContext<ArthurApplication>()
        // The Hilt component's providerSlot21 yields the RepositoryHolder the app uses, so the
        // locations set here are the ones its screens see.
        val repos = (app.generatedComponent() as ApplicationComponent).providerSlot21.get() as RepositoryHolder
        // Both location flows are set to the game's own coordinates, putting the user at distance
        // zero from it.
        repos.locationRepo.listLocation.value = Location.Success(50.0875, 14.4213, 0.0, "user", true)
        repos.locationRepo.globalLocation.value = Location.Success(50.0875, 14.4213, 0.0, "user", true)

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.until { shows("Games") }
            // The tab row scrolls to the last tab, off the screen's edge.
            compose.onNodeWithText("Games").performScrollTo().performClick()
            // The game appears under the name given in its JSON.
            compose.until { shows("Old Town walk") }
            compose.onNodeWithText("Old Town walk").performClick()
            compose.until { shows("Find nine places") }
            // The user's profile loads beside the game's detail: until it has, Play offers to sign in.
            var started: Intent? = null
            compose.until {
                // Play is tapped again on each poll, and nextStartedActivity consumes the intent
                // it reads, so the loop ends on the first launch.
                compose.onNodeWithText("Play").performClick()
                scenario.onActivity { started = shadowOf(it).nextStartedActivity }
                started != null
            }
            // The AR game gets the app's own backend and session, and loads the game from them.
            assertEquals(listOf(data.server!!.url, data.prefs.accessToken), listOf(started!!.getStringExtra("api_url"), started!!.getStringExtra("access_token")))
            // setup runs the launcher through create, start and resume with the started intent, so
            // it reads the same extras.
            val launcher = Robolectric.buildActivity(ArGameLauncherActivity::class.java, started).setup().get()
            // Waits up to 30 seconds of real time: each round advances the main looper by one
            // second and sleeps 10 ms so background loading can deliver; check throws with the
            // message if nothing has started.
            val deadline = System.currentTimeMillis() + 30_000
            while (shadowOf(launcher).peekNextStartedActivity() == null) {
                check(System.currentTimeMillis() < deadline) { "the game never left its launcher" }
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                Thread.sleep(10)
            }
            // The first activity the launcher starts must be the game's description screen.
            val intro = shadowOf(launcher).nextStartedActivity
            assertEquals(MainDescriptionActivity::class.java.name, intro.component!!.className)
            // The parcelable GAME_PANEL extra carries the panel named About the walk.
            assertEquals("About the walk", intro.getParcelableExtra<GameConfigurationData.GamePanel>("GAME_PANEL")!!.name)
        }
    }
}
