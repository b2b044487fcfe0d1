/*
 * Runs the bug report screen inside MainActivity against a stub backend seeded with a signed-in
 * user and one post with id 700. An empty report must be refused, and a filled one must reach the
 * backend with its type, object and message. The activity's content is replaced by the app's
 * MainNavHost, so the test holds the NavHostController and can open the report route directly. The
 * empty compose rule owns no activity, so it finds nodes in the one that ActivityScenario
 * launches.
 */
package bugreport

import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import app.cache.AppData
import app.cache.signedInApp
import app.map.helpers.until
import app.state.SystemBarsController
import app.theme.AppTheme
import app.ui.util.UiHelper
import com.google.gson.JsonObject
import cz.ixderen.arthur.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** M23: the bug report, opened on the app's own graph about a post, sends its text and refuses an empty one. */
@RunWith(RobolectricTestRunner::class)
class BugReportTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aReportIsSentWithItsTextAndTheObjectButNotEmpty() {
        AppData().use { data ->
            val me = data.signedInApp("ann@example.org")
            data.server!!.backend.items[700] = Backend.Item(700, "post", me, "2024-01-01T00:00", JsonObject())
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                lateinit var nav: NavHostController
                scenario.onActivity { activity ->
                    activity.setContent {
                        AppTheme {
                            nav = rememberNavController()
                            UiHelper.MainNavHost(nav, SystemBarsController(LocalView.current, activity.window), currentComposer, 0)
                        }
                    }
                }
                // objectId in the route becomes event_id in the sent report, as the last checks
                // show.
                compose.runOnIdle { nav.navigate("bug-report?objectId=700") }
                // until keeps polling until the type appears, so the click is not made before the
                // screen shows it.
                compose.until { compose.onAllNodesWithText("Wrong information").fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithText("Wrong information").performClick()

                compose.onNodeWithText("Send").performClick()
                compose.onNodeWithText("This field is required").assertExists()
                // The refusal happens before any request is sent, because the backend holds no
                // report after the empty send.
                assertTrue(data.server!!.backend.bugReports.isEmpty())

                compose.onNodeWithText("What is wrong?").performTextInput("The photo shows another place")
                compose.onNodeWithText("Send").performClick()
                compose.until { compose.onAllNodesWithText("Thank you, your report was sent.").fetchSemanticsNodes().isNotEmpty() }
                val report = data.server!!.backend.bugReports.single()
                // A bug_type_id of 2 is what the stub backend records for the type chosen above.
                assertEquals(2, report.get("bug_type_id").asInt)
                assertEquals(700, report.get("event_id").asInt)
                assertEquals("The photo shows another place", report.get("message").asString)
            }
        }
    }
}
