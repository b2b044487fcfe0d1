package app.profile.screen

import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.ApplicationComponent
import app.map.helpers.until
import app.repo.ApiContainer
import app.state.SystemBarsController
import app.theme.AppTheme
import app.ui.util.UiHelper
import cz.ixderen.arthur.ArthurApplication
import cz.ixderen.arthur.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** M3 and M25: registering with e-mail from the sign-in choices, on the launcher's graph, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RegistrationScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Context>() as ArthurApplication
    private lateinit var server: BackendServer

    @Before
    fun backend() {
        server = BackendServer().start()
        app.preferencesRepo.persistentPrefs.edit().putString("API_URL", server.url).commit()
        ((app.generatedComponent() as ApplicationComponent).apiContainerProvider.get() as ApiContainer).refreshAll()
    }

    @After
    fun stop() = server.close()

    // The activity's own graph, on a controller the test holds, opened at route.
    private fun open(route: String): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also { scenario ->
        lateinit var nav: NavHostController
        scenario.onActivity { activity ->
            activity.setContent {
                AppTheme {
                    nav = rememberNavController()
                    UiHelper.MainNavHost(nav, SystemBarsController(LocalView.current, activity.window), currentComposer, 0)
                }
            }
        }
        compose.runOnIdle { nav.navigate(route) }
    }

    private fun type(label: String, text: String) = compose.onNode(hasText(label) and hasSetTextAction()).performTextInput(text)

    private fun next(label: String) {
        compose.until { compose.onAllNodes(hasText(label) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(label) and hasClickAction()).performClick()
    }

    @Test
    fun theEmailRegistrationCreatesTheAccountSignsInAndUploadsTheDeviceToken() {
        open("register").use {
            compose.onNodeWithText("Register with e-mail").performClick()
            compose.onNodeWithText("Step 1 of 3").assertExists()
            type("E-mail", "eva@example.org")
            type("Password", "Secret12")
            type("Password again", "Secret12")
            next("Next")
            compose.onNodeWithText("Step 2 of 3").assertExists()
            type("First name", "Eva")
            type("Last name", "Dvorak")
            next("Next")
            compose.onNodeWithText("Gender").performClick()
            compose.onNodeWithText("Woman").performClick()
            next("Register")
            compose.until { app.preferencesRepo.loggedIn.value && server.backend.deviceTokens.isNotEmpty() }
            val user = server.backend.users.values.single()
            assertEquals(listOf("eva@example.org", "Eva Dvorak", 1), listOf(user.email, user.fullName, user.gender))
            assertEquals(user.id, server.backend.deviceTokens.values.single())
            compose.onNodeWithText("Home").assertExists()
        }
    }
}
