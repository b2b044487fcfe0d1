/*
 * Covers the developer options reached from the app's menu for users whose backend record carries
 * a role. The settings store is cleared before and after each test. Each test seeds a signed-in
 * user through AppData, adds a role straight to the backend's user record, and then drives a
 * launched MainActivity. The admin test follows the server switch through to the preferences, the
 * API container and the stored token. The tester test checks which entries appear, and then
 * navigates a test-held nav controller straight to the usage route to see the backend's refusal.
 */
package app.debug

import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalView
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
import app.di.ApplicationComponent
import app.location.ThemeSettings
import app.map.helpers.until
import app.repo.ApiContainer
import app.state.SystemBarsController
import app.theme.AppTheme
import app.ui.util.UiHelper
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import cz.ixderen.arthur.ArthurApplication
import cz.ixderen.arthur.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import kotlinx.coroutines.runBlocking
import androidx.datastore.preferences.core.edit
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.AndroidKeyStoreStandIn

/** M24: an admin opens the developer options from the menu, turns the tools on, lists the backend's usage and switches the server. */
@RunWith(RobolectricTestRunner::class)
class DeveloperOptionsTest {
    /**
     * An empty rule hosts no activity of its own, and it finds the nodes of whichever activity
     * each ActivityScenario launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: ArthurApplication = ApplicationProvider.getApplicationContext()

    // The settings store is process-wide: each test starts, and leaves, it empty.
    @Before
    @After
    fun clearSettings() = runBlocking { ThemeSettings(app).getSettings().edit { it.clear() }; Unit }

    /**
     * Checks with a fetch rather than an assertion, so it can serve as a polling condition for
     * until.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun anAdminListsTheBackendsUsageAndSwitchesTheServer() {
        // Switching the server drops the session and the game's encrypted data with it.
        AndroidKeyStoreStandIn.install()
        AppData().use { data ->
            val me = data.signedInApp("ann@example.org")
            // The role is added to the backend's copy of the user, so the app sees it only when it
            // loads the profile.
            data.server!!.backend.users.getValue(me).roles += "ADMIN"
            ActivityScenario.launch(MainActivity::class.java).use {
                compose.onNodeWithText("Menu").performClick()
                compose.until { shows("Developer options") }
                compose.onNodeWithText("Developer options").performScrollTo().performClick()

                // The tools are off until their switch turns them on; then the roles show.
                compose.onNodeWithText("User Roles").assertDoesNotExist()
                // The tools stay hidden until this switch turns them on.
                compose.onNodeWithText("Povolení").performClick()
                // The roles show as one comma-separated string, with the added role after the
                // default one.
                compose.until { shows("user, ADMIN") }

                compose.onNodeWithText("Backend Data").performScrollTo().performClick()
                compose.until { shows("Signed-in sessions") }
                compose.onNodeWithText("Users").assertExists()
                compose.onNodeWithContentDescription("Back").performClick()

                // The backend stand-in is not the default server: the switch points the app at production.
                compose.onNodeWithText("Přepnout server na PRODUKCI ").performScrollTo().performClick()
                // Polls because the switch stores the new address asynchronously, in the
                // persistent preferences rather than the session's.
                compose.until { app.preferencesRepo.persistentPrefs.getString("API_URL", null) == "https://app.service.example/api/" }
                // The same ApiContainer the app uses, taken from the generated component's
                // provider.
                val apis = (app.generatedComponent() as ApplicationComponent).apiContainerProvider.get() as ApiContainer
                // needsRefresh shows the profile API has been flagged to rebuild against the new
                // address, and the baseUrl check confirms that address.
                compose.until { apis.profileApi.needsRefresh }
                assertEquals("https://app.service.example/api/", apis.profileApi.baseUrl)
                // The access token is gone from the session preferences, so the switch signed the
                // user out.
                assertFalse(app.preferencesRepo.prefs.contains("ACCESS_TOKEN"))
            }
        }
    }

    @Test
    fun aTesterMaySwitchTheServerButOnlyAnAdminSeesTheBackendsUsage() {
        AppData().use { data ->
            val me = data.signedInApp("tom@example.org", "Tom")
            // TESTER in place of ADMIN, so the switch should still show but the backend's usage
            // should not.
            data.server!!.backend.users.getValue(me).roles += "TESTER"
            ActivityScenario.launch(MainActivity::class.java).use {
                compose.onNodeWithText("Menu").performClick()
                compose.until { shows("Developer options") }
                compose.onNodeWithText("Developer options").performScrollTo().performClick()
                compose.onNodeWithText("Povolení").performClick()
                compose.until { shows("user, TESTER") }
                // performScrollTo fails on a missing node, so this line alone proves that the
                // switch is shown to a tester.
                compose.onNodeWithText("Přepnout server na PRODUKCI ").performScrollTo()
                compose.onNodeWithText("Backend Data").assertDoesNotExist()
            }
            // Asked anyway, the backend refuses its usage to a non-admin, and the list says so.
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                lateinit var nav: NavHostController
                // The content is replaced with a nav host bound to a controller the test keeps, so
                // the usage screen can be reached without its menu entry.
                scenario.onActivity { activity ->
                    activity.setContent {
                        AppTheme {
                            nav = rememberNavController()
                            UiHelper.MainNavHost(nav, SystemBarsController(LocalView.current, activity.window), currentComposer, 0)
                        }
                    }
                }
                // Navigated on idle, after composition has assigned nav.
                compose.runOnIdle { nav.navigate("main/backendUsage") }
                compose.until { shows("Admins only") }
                compose.onNodeWithText("Signed-in sessions").assertDoesNotExist()
            }
        }
    }
}
