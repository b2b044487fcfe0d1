/*
 * Drives MainActivity under Robolectric through its Compose UI: the start tab and the Map tab, the
 * sign-in prompt on Profile, deep links, the in-app update prompt and two routes of the main
 * navigation graph. start launches the activity, as an ACTION_VIEW intent when a link is given,
 * and each test closes the scenario through use. Tests that need a route replace the activity's
 * content with the same graph on a controller the test owns, then navigate once the first
 * composition has run.
 */
package cz.ixderen.arthur.ui

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.state.SystemBarsController
import app.theme.AppTheme
import app.ui.util.UiHelper
import app.map.helpers.until
import app.ui.compose.LambdaDispatcher
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** M1: the launcher shows the main screen, switches its tabs (creation and the profile ask to log in without a session) opens the link it was started with and offers a found update. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * An empty rule: the activity comes from ActivityScenario, and the rule only finds the Compose
     * hierarchy it shows.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun start(link: String? = null): ActivityScenario<MainActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        // Only a link turns the intent into a view request; with none the activity starts plainly.
        if (link != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        return ActivityScenario.launch(intent)
    }

    @Test
    fun startsOnTheHomeTabAndSwitchesToTheMap() {
        start().use {
            compose.onNodeWithText("Home").assertExists()
            // The My location button belongs to the map, so its absence proves Home is what shows
            // first.
            compose.onNodeWithContentDescription("My location").assertDoesNotExist()
            compose.onNodeWithText("Map").performClick()
            compose.onNodeWithContentDescription("My location").assertExists()
        }
    }

    @Test
    fun withoutASessionTheProfileTabAsksToLogIn() {
        start().use {
            compose.onNodeWithText("Profile").performClick()
            // Without a stored session the Profile tab shows a sign-in prompt whose Not now button
            // dismisses it.
            compose.onNodeWithText("Not now").assertExists().performClick()
            compose.onNodeWithText("Not now").assertDoesNotExist()
        }
    }

    @Test
    fun aLinkOpensTheProfileItNamesAndABrokenOneStaysOnMain() {
        // A non-numeric userid names no profile, so the activity stays on the main screen.
        start("https://example.org/app?userid=abc").use {
            compose.onNodeWithText("Home").assertExists()
        }
        // A numeric id leaves Home for the profile, and the activity keeps running instead of
        // finishing.
        start("https://example.org/app?userid=5").use { scenario ->
            compose.onNodeWithText("Home").assertDoesNotExist()
            scenario.onActivity { assertFalse(it.isFinishing) }
        }
    }

    @Test
    fun theUpdatePromptStartsTheStoresFlowOnceThenOpensTheStorePage() {
        start().use { scenario ->
            lateinit var store: FakeAppUpdateManager
            scenario.onActivity {
                // The fake store reports an update with version code 2 and replaces the activity's
                // own update manager.
                store = FakeAppUpdateManager(it).apply { setUpdateAvailable(2) }
                it.appUpdateManager = store
                // The prompt's data and visibility are set directly, so the prompt shows without a
                // real update check.
                it.promptData = store.appUpdateInfo.result
                it.promptVisible.value = true
            }
            compose.onNodeWithText("Update").performClick()
            // The first tap starts the immediate flow on the fake manager.
            assertTrue(store.isImmediateFlowVisible)
            scenario.onActivity {
                // Invoking LambdaDispatcher with 6 and the same prompt data is expected to start a
                // view intent for this package's market details page.
                LambdaDispatcher(it, 6, it.promptData)()
                assertEquals("market://details?id=" + it.packageName, shadowOf(it).nextStartedActivity.data.toString())
            }
        }
    }

    // The activity's own graph, on a controller the test holds, opened at route.
    private fun ActivityScenario<MainActivity>.open(route: String) {
        lateinit var nav: NavHostController
        // setContent replaces what the activity composed with the graph on this controller; nav is
        // assigned during that composition.
        onActivity { activity ->
            activity.setContent {
                AppTheme {
                    nav = rememberNavController()
                    UiHelper.MainNavHost(nav, SystemBarsController(LocalView.current, activity.window), currentComposer, 0)
                }
            }
        }
        // runOnIdle waits for the composition, so nav is set before navigate is called.
        compose.runOnIdle { nav.navigate(route) }
    }

    @Test
    fun theMenusFollowRequestsRouteOpensItsScreenAndGoesBack() {
        start().use { scenario ->
            scenario.open("main/menu/follow-requests")
            // The route opens the follow requests screen in place of the main screen, and Back
            // returns to Home.
            compose.onNodeWithText("Follow requests").assertExists()
            compose.onNodeWithText("Home").assertDoesNotExist()
            compose.onNodeWithContentDescription("Back").performClick()
            compose.onNodeWithText("Home").assertExists()
        }
    }

    @Test
    fun theAddressPickRouteOffersTheMapPickerWhichItOpens() {
        start().use { scenario ->
            scenario.open("main/pick/address?type=place&isNew=true")
            // The options show once the first (empty) search has settled.
            compose.until { compose.onAllNodesWithText("Choose on the map").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Choose on the map").performClick()
            // The map picker opens with its confirm button showing.
            compose.onNodeWithText("Choose this location").assertExists()
        }
    }
}
