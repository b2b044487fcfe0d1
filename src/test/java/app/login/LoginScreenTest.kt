/*
 * Runs MainActivity under Robolectric with Compose, reaching the login screen through the bottom
 * bar and signing in against a BackendServer started for each test. backend points the app's
 * API_URL at that server, rebuilds the API clients and registers one user. So every test starts
 * with that account and no session. stop clears the Google and Facebook sessions and closes the
 * server, and screens are found by their visible text.
 */
package app.login

import android.app.Activity
import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.onAllNodesWithText
import app.repo.RepositoryHolder
import com.google.gson.JsonObject
import cz.ixderen.arthur.data.model.local.Location
import stubs.backend.Backend
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.map.helpers.until
import app.repo.ApiContainer
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import cz.ixderen.arthur.ArthurApplication
import cz.ixderen.arthur.data.model.request.RegistrationRequest
import app.di.ApplicationComponent
import cz.ixderen.arthur.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** M2: from the launcher's Menu tab to the login screen, signing in against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    /**
     * The empty rule starts no activity itself: each test launches MainActivity with
     * ActivityScenario, and the rule finds its Compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Context>() as ArthurApplication
    private lateinit var server: BackendServer

    @Before
    fun backend() {
        server = BackendServer().start()
        // The URL is committed before refreshAll so the rebuilt clients call this server.
        app.preferencesRepo.persistentPrefs.edit().putString("API_URL", server.url).commit()
        ((app.generatedComponent() as ApplicationComponent).apiContainerProvider.get() as ApiContainer).refreshAll()
        // Registration happens before any screen opens, so the login tests find an existing user
        // with the password they type.
        runBlocking { app.authApi.getService().register(RegistrationRequest("Ann", 1, "Novak", 50.0, 14.0, "secret1", username = "ann@example.org")) }
    }

    @After
    fun stop() {
        GoogleSignIn.setSignedInAccount(null)
        LoginManager.setAccessToken(null, null)
        server.close()
    }

    /**
     * Opens the Menu tab and its Log in action. The forgot-password link confirms the login screen
     * is showing before the scenario is returned, and the caller closes it with use.
     */
    private fun openLogin(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also {
        compose.onNodeWithText("Menu").performClick()
        compose.onNode(hasText("Log in") and hasClickAction()).performClick()
        compose.onNodeWithText("Forgot your password?").assertExists()
    }

    /**
     * Matching both the label and a set-text action picks the input field rather than plain text
     * with the same words.
     */
    private fun type(label: String, text: String) = compose.onNode(hasText(label) and hasSetTextAction()).performTextInput(text)

    /**
     * The clickable filter tells the button apart from other nodes showing Log in.
     */
    private fun loginButton() = compose.onNode(hasText("Log in") and hasClickAction())

    private fun logIn() {
        type("E-mail", "ann@example.org")
        type("Password", "secret1")
        loginButton().performClick()
        // Login goes over the network, so the wait is on loggedIn rather than on the screen.
        compose.until { app.preferencesRepo.loggedIn.value }
    }

    /**
     * onAllNodesWithText tolerates zero or several matches, so the wait simply lasts until at
     * least one node shows the text.
     */
    private fun shows(text: String) = compose.until { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun afterLoggingInTheCreateTabOpensTheFormsAndHomeListsThePosts() {
        // The single backend user is the one registered in backend().
        val ann = server.backend.users.values.single()
        // Item 900 is a post owned by that user at 50.0, 14.0. That is the point set as the list
        // location below, so home can list it; the property names are the ones the backend reads.
        server.backend.items[900] = Backend.Item(900, "post", ann.id, "2026-01-01T10:00:00", JsonObject().apply {
            addProperty("nazev", "Hello from the mill"); addProperty("obsah", "Hello from the mill"); addProperty("lat", 50.0); addProperty("lng", 14.0); addProperty("privacy", 0)
        })
        val repos = (app.generatedComponent() as ApplicationComponent).providerSlot21.get() as RepositoryHolder
        // A list location marked as chosen gives home a position without asking the platform for
        // one.
        repos.locationRepo.listLocation.value = Location.Success(50.0, 14.0, 0.0, "user", true)
        ActivityScenario.launch(MainActivity::class.java).use {
            // Home's posts, loaded signed out, and the bar's prompt to the sign-up choices' log in.
            compose.until { listOf("Sign in first", "Hello from the mill").any { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
            compose.onNodeWithText("Profile").performClick()
            compose.onNode(hasText("Log in") and hasClickAction()).performClick()
            // Log in is clicked twice: first the Profile tab's prompt, then the Log in among the
            // sign-up choices, which reaches the login screen.
            compose.onNode(hasText("Log in") and hasClickAction()).performClick()
            logIn()
            shows("Hello from the mill")
            // The creation forms open once the user's profile has loaded; until then the tab asks to log in.
            compose.until {
                // Each attempt clicks Create again and dismisses any Not now prompts, repeating
                // until the Event entry of the forms shows.
                compose.onNodeWithText("Create").performClick()
                // One Not now is clicked per matched node; only the count of matches is used.
                compose.onAllNodes(hasText("Not now")).fetchSemanticsNodes().forEach { _ -> compose.onNodeWithText("Not now").performClick() }
                compose.onAllNodesWithText("Event").fetchSemanticsNodes().isNotEmpty()
            }
        }
    }

    @Test
    fun afterLoggingInFromTheMenuTheBarStillMarksTheMenu() {
        openLogin().use {
            logIn()
            shows("Log out")
            // The Menu tab is still selected after login, so signing in does not move the bar to
            // another tab.
            compose.onNode(hasText("Menu") and isSelected()).assertExists()
        }
    }

    @Test
    fun emailLoginSignsInAndTheProfileTabNoLongerAsks() {
        openLogin().use {
            type("E-mail", "ann@example.org")
            type("Password", "secret1")
            loginButton().performClick()
            compose.until { app.preferencesRepo.loggedIn.value }
            compose.onNodeWithText("Profile").performClick()
            // A signed-in user's Profile tab no longer shows the Not now prompt.
            compose.onNodeWithText("Not now").assertDoesNotExist()
        }
    }

    @Test
    fun anEmptyFieldIsCheckedBeforeSendingAndAWrongPasswordShowsTheBackendsError() {
        openLogin().use {
            type("E-mail", "ann@example.org")
            loginButton().performClick()
            // With the password empty, the click shows the required-field message; typing into the
            // field removes it.
            compose.onNodeWithText("This field is required").assertExists()
            type("Password", "wrong")
            compose.onNodeWithText("This field is required").assertDoesNotExist()
            loginButton().performClick()
            compose.until { compose.onAllNodes(hasText("Wrong email or password")).fetchSemanticsNodes().isNotEmpty() }
            // The backend's error text is shown and no session is stored.
            assertFalse(app.preferencesRepo.loggedIn.value)
        }
    }

    @Test
    fun thePasswordResetIsSentForTheTypedEmail() {
        openLogin().use {
            compose.onNodeWithText("Forgot your password?").performClick()
            type("E-mail", "ann@example.org")
            compose.onNodeWithText("Send the link").performClick()
            // Waits for the dialog's OK button, then checks that the backend recorded exactly one
            // reset, for the typed email. Closing the dialog returns to the login screen.
            compose.until { compose.onAllNodes(hasText("OK")).fetchSemanticsNodes().isNotEmpty() }
            assertEquals(listOf("ann@example.org"), server.backend.passwordResets)
            compose.onNodeWithText("OK").performClick()
            compose.onNodeWithText("Forgot your password?").assertExists()
        }
    }

    @Test
    fun googleSignInFailsWithoutAnAccountAndSignsInWithOne() {
        openLogin().use { scenario ->
            fun chooseAccount() {
                // Clicks the Google button and answers the activity it started with RESULT_OK and
                // no data, as the account picker would on success.
                compose.onNodeWithText("Log in with Google").performClick()
                scenario.onActivity {
                    val started = shadowOf(it).nextStartedActivityForResult
                    shadowOf(it).receiveResult(started.intent, Activity.RESULT_OK, null)
                }
            }
            chooseAccount()
            // Without a signed-in account the result fails and the screen shows the error text.
            compose.onNodeWithText("Google sign-in failed").assertExists()
            GoogleSignIn.setSignedInAccount(
                GoogleSignInAccount.zaa("1", "google-id-token", "ann@gmail.com", "Ann", "Ann", "Novak", null, 0L, "ann", emptySet<com.google.android.gms.common.api.Scope>())
            )
            chooseAccount()
            compose.until { app.preferencesRepo.loggedIn.value }
            // The new backend user is keyed by a google: prefix followed by the account's token.
            assertTrue(server.backend.users.values.any { it.externalId == "google:google-id-token" })
        }
    }

    @Test
    fun facebookLoginIsCancelledWithoutATokenAndSignsInWithOne() {
        openLogin().use {
            compose.onNodeWithText("Log in with Facebook").performClick()
            // Without a current access token the button leaves the user logged out.
            assertFalse(app.preferencesRepo.loggedIn.value)
            // The account: its token and its profile, which names the user.
            LoginManager.setAccessToken(
                AccessToken("fb-token", "app", "fb-user-7", null, null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null),
                Profile("fb-user-7", "Ann", null, "Novak", "Ann Novak", null, null),
            )
            compose.onNodeWithText("Log in with Facebook").performClick()
            compose.until { app.preferencesRepo.loggedIn.value }
            // The new backend user is keyed by the Facebook user id and named from the profile's
            // full name.
            assertEquals("Ann Novak", server.backend.users.values.single { it.externalId == "facebook:fb-user-7" }.fullName)
        }
    }
}
