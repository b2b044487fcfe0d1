package cz.ixderen.arthur.ui

import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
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
import stubs.device.AndroidKeyStoreStandIn
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.onFirst
import androidx.lifecycle.Lifecycle
import cz.ixderen.argame.data.GameFilesHelper
import cz.ixderen.argame.data.model.GameSavedStateData
import androidx.test.core.app.ApplicationProvider
import cz.ixderen.arthur.ArthurApplication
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

            // Opened again and left (the top bar's second button), once confirmed: Ann is out of
            // the group, and its screen closes.
            compose.onNodeWithText("Hikers").performClick()
            compose.until { shows("Ann Novak") }
            compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))[1].performClick()
            compose.onNodeWithText("Leave").performClick()
            compose.until { !shows("Ann Novak") }
            assertEquals(0, runBlocking { app.groupsApi.getService().getGroups().body()!!.groups.size })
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
            // Without a group the compiled create button sends nothing: the form stays.
            compose.onNodeWithText("Create").performClick()
            compose.onNodeWithText("New game session").assertExists()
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

    @Test
    fun m21AGameLinkShowsItsDetailAndPlaysEndsAndGoesOnWithTheUsersGame() {
        AndroidKeyStoreStandIn.install()
        val ann = signUp("ann@example.org", "Ann")
        val link = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://example.org/app?gameId=${Backend.SAMPLE_GAME_ID}"))
        ActivityScenario.launch<MainActivity>(link).use { scenario ->
            compose.until { shows("Find nine places") }
            listOf("Old Town walk", "Difficulty: Moderate", "9 stops to discover", "Stop 2: The bridge", "City museum")
                .forEach { compose.onAllNodes(hasText(it, substring = true)).onFirst().assertExists() }

            // Nothing in progress: playing launches the AR game at once.
            // The user's profile loads beside the game's detail: until it has, Play offers to sign in.
            var started: android.content.Intent? = null
            compose.until {
                compose.onNodeWithText("Play").performClick()
                scenario.onActivity { started = shadowOf(it).nextStartedActivity }
                started != null
            }
            started!!.let { launch ->
                assertEquals(ArGameLauncherActivity::class.java.name, launch.component!!.className)
                assertEquals(listOf(ann.id, Backend.SAMPLE_GAME_ID.toString(), app.prefs.accessToken, app.server!!.url),
                    listOf(launch.getIntExtra("user_id", 0), launch.getStringExtra("game_id"), launch.getStringExtra("access_token"), launch.getStringExtra("api_url")))
            }

            // The game as the AR game leaves it on the device, one stop done: the screen shows it
            // on coming back, asks whether to go on, and the stop ends it.
            val files = GameFilesHelper(ApplicationProvider.getApplicationContext())
            files.saveGameState(Backend.SAMPLE_GAME_ID.toString(), GameSavedStateData().apply { achievedPanels += 12; currentStop = 2 })
            scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
            compose.until { shows("1 of 9 stops done, now at stop 2") }
            compose.onNodeWithText("Play").performClick()
            compose.onNodeWithText("Go on").performClick()
            scenario.onActivity { assertEquals(ArGameLauncherActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className) }
            compose.onNodeWithText("End my game").performClick()
            compose.until { !shows("stops done") }
            assertEquals(false, files.hasGameData(Backend.SAMPLE_GAME_ID.toString()))

            // Playing in a group lists the game's group sessions.
            compose.onNodeWithText("Play in a group").performClick()
            compose.until { shows("Group games") }
        }
    }
}
