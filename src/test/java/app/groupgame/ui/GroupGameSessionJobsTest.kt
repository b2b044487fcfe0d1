/*
 * Tests group sessions of the sample game through AppData's backend. joinNewSession, an AppData
 * extension, creates a group and a session through the API, loads the sessions with
 * GroupGamesViewModel and runs JoinSessionAction on a Robolectric activity. It returns the view
 * model together with the intent Robolectric recorded. The test checks the game detail, the listed
 * session and the launch extras, then deletes the session and reloads until the list is empty.
 */
package app.groupgame.ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.navigation.NavController
import app.cache.AppData
import app.game.launch.GameDetailViewModel
import app.place.until
import app.place.viewModel
import cz.ixderen.argame.ui.content.launcher.ArGameLauncherActivity
import cz.ixderen.arthur.data.model.request.CreateGameGroupRequest
import cz.ixderen.arthur.data.model.request.GameSessionRequest
import cz.ixderen.arthur.data.model.response.GameDetailResponse
import cz.ixderen.arthur.data.model.response.GroupGameSessionResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/**
 * The signed-in user opens a session of the sample game for a new group of theirs, Hikers, and joins it from the
 * game's listed sessions, as its Join does (M21): answers the sessions' model and the AR game's launch.
 */
fun AppData.joinNewSession(): Pair<GroupGamesViewModel, Intent> {
    // Group and session are created in one blocking block, the session naming the new group's id,
    // so both exist before the view model lists them.
    runBlocking {
        val service = groupsRepo.groupsApi.getService()
        val group = service.createGameGroup(CreateGameGroupRequest(CreateGameGroupRequest.Group("Hikers"))).body()!!
        service.createGameSession(GameSessionRequest(GameSessionRequest.GameSession(Backend.SAMPLE_GAME_ID, "Friday walk", listOf(group.id)))).body()!!
    }
    val sessions = viewModel(::GroupGamesViewModel)
    sessions.getGroupGameSessions(Backend.SAMPLE_GAME_ID)
    // Both the session list and the user's profile are awaited before joining.
    until { sessions.sessionsState.value.isSuccess() && sessions.myProfileDetail.value.isSuccess() }
    // The set-up activity is what JoinSessionAction starts the launcher from; Robolectric keeps
    // the started intent instead of launching.
    val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    // The 3 passed here comes back as the survey_id extra; the single listed session is the one
    // just created.
    JoinSessionAction(sessions, screen, 3, NavController(screen), (sessions.sessionsState.value.value as GroupGameSessionResponse).sessions.single())
    return sessions to shadowOf(screen).nextStartedActivity
}

/** A game's detail and its group sessions: listed, joined (the AR launcher starts) and deleted. */
@RunWith(RobolectricTestRunner::class)
class GroupGameSessionJobsTest {

    @Test
    fun gameDetailLoadsAndItsGroupSessionIsJoinedThenDeleted() {
        AppData().use { app ->
            val ann = runBlocking { app.signUp("ann@example.org") }
            val detail = app.viewModel(::GameDetailViewModel)
            detail.loadGameDetail(Backend.SAMPLE_GAME_ID)
            until { detail.viewModelScope.value.isSuccess() }
            assertEquals("Old Town walk", (detail.viewModelScope.value.value as GameDetailResponse).game!!.nazev)

            val (sessions, launch) = app.joinNewSession()
            val listed = (sessions.sessionsState.value.value as GroupGameSessionResponse).sessions.single()
            assertEquals("Friday walk", listed.name)
            assertEquals(ArGameLauncherActivity::class.java.name, launch.component!!.className)
            // Session id travels as a string, is_group_game is true, and survey_id is the 3 given
            // to JoinSessionAction.
            assertEquals(listOf(ann.id, Backend.SAMPLE_GAME_ID.toString(), listed.id.toString(), true, 3),
                listOf(launch.getIntExtra("user_id", 0), launch.getStringExtra("game_id"), launch.getStringExtra("session_id"),
                    launch.getBooleanExtra("is_group_game", false), launch.getIntExtra("survey_id", 0)))

            DeleteSessionAction(sessions, listed)
            // The test waits for deleteState before reloading the list.
            until { sessions.deleteState.value.isSuccess() }
            sessions.getGroupGameSessions(Backend.SAMPLE_GAME_ID)
            // sessionsState is still successful from the earlier load, so success alone would pass
            // at once; the empty list confirms the reload.
            until { sessions.sessionsState.value.isSuccess() && (sessions.sessionsState.value.value as GroupGameSessionResponse).sessions.isEmpty() }
        }
    }
}
