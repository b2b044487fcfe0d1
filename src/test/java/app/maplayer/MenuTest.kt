/*
 * Launches MainActivity through ActivityScenario and drives the Menu tab with an empty compose
 * rule, which attaches to whatever activity the scenario shows. Some tests first set up a
 * signed-in app over an AppData backend. Each then opens the menu and checks its pages, the
 * settings kept in the process-wide ThemeSettings store, the leaderboard order, logout, and
 * account deletion against the backend's own records. until() pumps the main looper while it
 * polls, because settings writes and network results land asynchronously.
 */
package app.maplayer

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.cache.AppData
import app.cache.signedInApp
import app.location.ThemeSettings
import app.map.helpers.until
import app.theme.AppTheme
import com.google.gson.JsonObject
import cz.ixderen.arthur.ArthurApplication
import cz.ixderen.arthur.data.model.local.Settings
import cz.ixderen.arthur.ui.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.datastore.preferences.core.edit
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** M19 and M17: the Menu tab, reached from the launcher, opens its pages and logs out or deletes the account. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The application instance, typed as ArthurApplication so its preferences repository can be
     * read.
     */
    private val app: ArthurApplication = ApplicationProvider.getApplicationContext()

    // The settings store is process-wide: each test starts, and leaves, it empty.
    @Before
    @After
    fun clearSettings() = runBlocking { ThemeSettings(app).getSettings().edit { it.clear() }; Unit }

    /**
     * Every caller closes the scenario with use, so each test or restart gets a new activity.
     */
    private fun openMenu(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also {
        compose.onNodeWithText("Menu").performClick()
    }

    private fun back() = compose.onNodeWithContentDescription("Back").performClick()

    /**
     * Walks the view tree recursively, because the privacy policy is shown in Android TextViews
     * that Compose semantics do not cover.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theMenuOpensAboutThePrivacyPolicyAndTheSettingsWhichKeepTheirChoices() {
        openMenu().use { scenario ->
            compose.onNodeWithText("Log in").assertExists()
            compose.onNodeWithText("Log out").assertDoesNotExist()
            compose.onNodeWithText("Developer options").assertDoesNotExist()

            compose.onNodeWithText("About").performClick()
            compose.onNodeWithText("Version 3.4.16").assertExists()
            back()

            compose.onNodeWithText("Privacy policy").performClick()
            compose.waitForIdle()
            var policy = ""
            // onActivity runs on the main thread; the text of every TextView is joined into one
            // string.
            scenario.onActivity { policy = textViews(it.window.decorView).joinToString { view -> view.text } }
            // The policy text is the failure message, so a failed run shows what was actually
            // displayed.
            assertTrue(policy, policy.contains("delete your account"))
            back()

            compose.onNodeWithText("Settings").performClick()
            compose.onNodeWithText("Dark").performClick()
            compose.onNodeWithText("Dynamic colours").performClick()
            val stored = ThemeSettings(app)
            // Waits until the store holds the settings expected after choosing "Dark" and "Dynamic
            // colours", since the write is asynchronous.
            compose.until { runBlocking { stored.firstLoader.first() } == Settings(true, 2, false) }
            // The app takes the dark scheme (AppTheme.LIGHT holds its dark colours).
            compose.until { AppTheme.current == AppTheme.LIGHT }
        }
        // Started again, the settings show what was chosen.
        openMenu().use {
            // After the restart the settings page is opened again to check what it shows.
            compose.onNodeWithText("Settings").performClick()
            compose.onNodeWithText("Dynamic colours").assertExists()
            // The choice is also read back from the store itself.
            assertTrue(runBlocking { (ThemeSettings(app).firstLoader.first() as Settings).isUsingDynamicColors })
        }
    }

    @Test
    fun theLeaderboardListsUsersByTheirScoreFromTheBackend() {
        AppData().use { data ->
            val bob = runBlocking { data.signUp("bob@example.org", "Bob") }
            // The second user is signed in to the app; the first one exists only on the backend.
            data.signedInApp("ann@example.org")
            // An item owned by the first user's id. The test expects it to give that user a score
            // of 10 and rank them above the signed-in user.
            data.server!!.backend.items[900] = Backend.Item(900, "place", bob.id, "2024-01-01T00:00", JsonObject())
            openMenu().use {
                compose.onNodeWithText("Leaderboard").performClick()
                compose.until { compose.onAllNodesWithText("Ann Novak").fetchSemanticsNodes().isNotEmpty() }
                val bobRow = compose.onNodeWithText("Bob Novak").fetchSemanticsNode().boundsInRoot.top
                val annRow = compose.onNodeWithText("Ann Novak").fetchSemanticsNode().boundsInRoot.top
                // A smaller top means a row higher on screen, so the backend's top scorer is
                // listed first.
                assertTrue(bobRow < annRow)
                compose.onNodeWithText("10").assertExists()
            }
        }
    }

    @Test
    fun loggingOutDropsTheSessionAndTheProfileTabAsksToLogInAgain() {
        AppData().use { data ->
            data.signedInApp("ann@example.org")
            openMenu().use {
                // The row lies below the visible part of the menu, so it is scrolled into view
                // before the click.
                compose.onNodeWithText("Log out").performScrollTo().performClick()
                compose.until { compose.onAllNodesWithText("Log in").fetchSemanticsNodes().isNotEmpty() }
                // Logging out removes the stored access token.
                assertFalse(app.preferencesRepo.prefs.contains("ACCESS_TOKEN"))
                compose.onNodeWithText("Profile").performClick()
                // The Profile tab shows a login prompt, which offers "Not now", instead of the
                // profile.
                compose.onNodeWithText("Not now").assertExists()
            }
        }
    }

    @Test
    fun deletingTheAccountIsAskedFirstAndTheBackendForgetsIt() {
        AppData().use { data ->
            data.signedInApp("ann@example.org")
            // A live view of the backend's user map, so the checks below see deletions made after
            // this line.
            val users = data.server!!.backend.users.values
            openMenu().use {
                compose.onNodeWithText("Delete account").performScrollTo().performClick()
                // Cancelling the confirmation leaves the account on the backend.
                compose.onNodeWithText("Cancel").performClick()
                assertTrue(users.any { it.email == "ann@example.org" })

                compose.onNodeWithText("Delete account").performScrollTo().performClick()
                // Confirming deletes the account and returns the app to its signed-out state.
                compose.onNodeWithText("Delete").performClick()
                compose.until { compose.onAllNodesWithText("Log in").fetchSemanticsNodes().isNotEmpty() }
                assertFalse(users.any { it.email == "ann@example.org" })
            }
        }
    }
}
