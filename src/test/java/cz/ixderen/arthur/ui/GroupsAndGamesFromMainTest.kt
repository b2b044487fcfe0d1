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
import androidx.test.core.app.ApplicationProvider
import cz.ixderen.arthur.ArthurApplication
import androidx.compose.ui.test.assertIsNotEnabled
import cz.ixderen.argame.ui.content.launcher.ArGameLauncherActivity
import cz.ixderen.arthur.data.model.request.CreateGameGroupRequest
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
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

    // Signs up on the backend, then into the running app as its sign-in does (the app's own preferences).
    private fun signUp(email: String, name: String) = runBlocking { app.signUp(email, name) }.also {
        ApplicationProvider.getApplicationContext<ArthurApplication>().preferencesRepo.saveSession(it.id, app.prefs.accessToken)
    }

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
        val bob = signUp("bob@example.org", "Bob")
        signUp("ann@example.org", "Ann")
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

    @Test
    fun m21AGamesGroupSessionIsCreatedListedWithItsPlayersAndJoined() {
        signUp("ann@example.org", "Ann")
        runBlocking {
            app.groupsApi.getService().createGameGroup(CreateGameGroupRequest(CreateGameGroupRequest.Group("Hikers")))
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.open("group_game_sessions?gameId=${Backend.SAMPLE_GAME_ID}&surveyId=3")
            compose.until { shows("Group games") }
            compose.onNodeWithContentDescription("New game session").performClick()

            // A session needs a name and a group to play it.
            compose.until { shows("Hikers") }
            compose.onNode(hasSetTextAction()).performTextInput("Friday walk")
            compose.onNodeWithText("Create").assertIsNotEnabled()
            compose.onNodeWithText("Hikers").performClick()
            compose.onNodeWithText("Create").performClick()

            // Back on the list: the session, its group and its players.
            compose.until { shows("Join") }
            compose.onNodeWithText("Friday walk").assertExists()
            compose.onNodeWithText("Players: Ann Novak").assertExists()
            compose.onNodeWithText("Join").performClick()
            scenario.onActivity { activity ->
                val launch = shadowOf(activity).nextStartedActivity
                assertEquals(ArGameLauncherActivity::class.java.name, launch.component!!.className)
                val session = runBlocking { app.groupsApi.getService().getGameState(Backend.SAMPLE_GAME_ID).body()!!.sessions.single() }
                assertEquals(listOf(Backend.SAMPLE_GAME_ID.toString(), session.id.toString(), true, 3),
                    listOf(launch.getStringExtra("game_id"), launch.getStringExtra("session_id"),
                        launch.getBooleanExtra("is_group_game", false), launch.getIntExtra("survey_id", 0)))
            }
        }
    }
}
