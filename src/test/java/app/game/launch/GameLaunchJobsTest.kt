/*
 * Drives a game's detail and its launch dialog logic against AppData's backend without composing
 * UI. GameDetailViewModel loads the sample game, and LaunchDialogLambda is called directly with
 * the view model, the loaded response, a Robolectric ComponentActivity and fresh state holders.
 * With an access token stored, the single-player choice starts ArGameLauncherActivity with the
 * user, game and token as extras. After the session is saved with a null token, nothing starts and
 * the sheet state turns true.
 */
package app.game.launch

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import app.cache.AppData
import app.place.until
import app.place.viewModel
import cz.ixderen.argame.ui.content.launcher.ArGameLauncherActivity
import cz.ixderen.arthur.data.model.response.GameDetailResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** A game's detail from the backend and its launch dialog's single-player choice. */
@RunWith(RobolectricTestRunner::class)
class GameLaunchJobsTest {

    @Test
    fun gameDetailShowsAndItsLaunchStartsTheArGame() {
        AppData().use { app ->
            val ann = runBlocking { app.signUp("ann@example.org") }
            val detail = app.viewModel(::GameDetailViewModel)
            detail.loadGameDetail(Backend.SAMPLE_GAME_ID)
            // Waits for both the detail and the user's profile before launching.
            until { detail.viewModelScope.value.isSuccess() && detail.myProfileDetail.value.isSuccess() }
            val response = detail.viewModelScope.value.value as GameDetailResponse
            assertEquals("Old Town walk", response.game!!.nazev)

            // setup drives the activity through create, start and resume; Robolectric records the
            // activities it starts instead of launching them.
            val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val sheet = mutableStateOf(false)
            // BooleanCallbackAction wraps the lambda with 0 and is invoked at once; only sheet is
            // kept, to be read afterwards.
            BooleanCallbackAction(LaunchDialogLambda(Backend.SAMPLE_GAME_ID, detail, response, screen,
                mutableStateOf(false), sheet, mutableStateOf(null), mutableStateOf(false), mutableStateOf(null)), 0)()
            val launch = shadowOf(screen).nextStartedActivity
            assertEquals(ArGameLauncherActivity::class.java.name, launch.component!!.className)
            // The game id travels as a string, no is_group_game extra is present and the sign-in
            // sheet stayed closed.
            assertEquals(listOf(ann.id, Backend.SAMPLE_GAME_ID.toString(), app.prefs.accessToken, false, false),
                listOf(launch.getIntExtra("user_id", 0), launch.getStringExtra("game_id"), launch.getStringExtra("access_token"),
                    launch.hasExtra("is_group_game"), sheet.value))
        }
    }

    @Test
    fun launchWithoutAccessTokenShowsTheSignInSheet() {
        AppData().use { app ->
            val ann = runBlocking { app.signUp("ann@example.org") }
            val detail = app.viewModel(::GameDetailViewModel)
            detail.loadGameDetail(Backend.SAMPLE_GAME_ID)
            until { detail.viewModelScope.value.isSuccess() }
            // The session keeps Ann's id but no access token.
            app.prefs.saveSession(ann.id, null)
            val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val sheet = mutableStateOf(false)
            // Here the lambda is invoked directly with false.
            LaunchDialogLambda(Backend.SAMPLE_GAME_ID, detail, detail.viewModelScope.value.value as GameDetailResponse, screen,
                mutableStateOf(false), sheet, mutableStateOf(null), mutableStateOf(false), mutableStateOf(null))(false)
            // No activity was started; the sheet flag turned on instead.
            assertNull(shadowOf(screen).nextStartedActivity)
            assertEquals(true, sheet.value)
        }
    }
}
