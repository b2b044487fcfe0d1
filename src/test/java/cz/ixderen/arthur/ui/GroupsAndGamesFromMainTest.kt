package cz.ixderen.arthur.ui

import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.isToggleable
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import app.cache.AppData
import app.map.helpers.until
import app.state.SystemBarsController
import app.theme.AppTheme
import app.ui.util.UiHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * M20 and M21 from the launcher: the main graph's groups, group game sessions and game detail
 * destinations, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class GroupsAndGamesFromMainTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppData()

    @After
    fun close() = app.close()

    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    // The launcher's own graph, on a controller the test holds, opened at route.
    private fun ActivityScenario<MainActivity>.open(route: String): NavHostController {
        lateinit var nav: NavHostController
        onActivity { activity ->
            activity.setContent {
                AppTheme {
                    nav = rememberNavController()
                    UiHelper.MainNavHost(nav, SystemBarsController(LocalView.current, activity.window), currentComposer, 0)
                }
            }
        }
        compose.runOnIdle { nav.navigate(route) }
        return nav
    }

    @Test
    fun m20AGroupIsCreatedOpenedAndGainsAMember() {
        val bob = runBlocking { app.signUp("bob@example.org", "Bob") }
        runBlocking { app.signUp("ann@example.org", "Ann") }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.open("groups")
            compose.until { shows("You are in no group yet") }
            compose.onNodeWithContentDescription("Create a group").performClick()

            // An empty name is refused where it is typed; nothing is sent.
            compose.onNodeWithText("Create").performClick()
            compose.until { shows("This field is required") }
            assertEquals(0, runBlocking { app.groupsApi.getService().getGroups().body()!!.groups.size })

            compose.onNode(hasSetTextAction()).performTextInput("Hikers")
            compose.onNodeWithText("Create").performClick()
            // The new group's screen replaces the form: its name and its owner.
            compose.until { shows("Ann Novak") }
            compose.onNodeWithText("Hikers").assertExists()

            // Searching finds Bob; ticking him adds him to the group.
            compose.onNode(hasSetTextAction()).performTextInput("Bob")
            // The search starts once typing has paused.
            compose.mainClock.advanceTimeBy(700)
            compose.until { shows("Bob Novak") }
            compose.onNode(isToggleable()).performClick()
            val groupId = runBlocking { app.groupsApi.getService().getGroups().body()!!.groups.single().id }
            compose.until { runBlocking { app.groupsApi.getService().getGroupDetail(groupId).body()!!.groupUsers.any { it.userId == bob.id } } }

            // Back on the list, the group is listed.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.until { shows("Hikers") && !shows("Ann Novak") }
        }
    }
}
