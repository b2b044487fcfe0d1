/*
 * Drives the registration and sign-in flows of MainActivity end to end under Robolectric. A
 * BackendServer is started before each test, and its URL is stored as API_URL so the refreshed API
 * container talks to it. Each test either opens a route on the activity's own nav graph through
 * open, or starts from the activity as launched. It then types into fields, waits for buttons to
 * enable, and reads the server's users and device tokens to check what reached it. After each test
 * the Google and Facebook sign-in state is cleared and the server is closed.
 */
package app.profile.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onLast
import cz.ixderen.arthur.data.model.request.GoogleLoginRequest
import java.io.ByteArrayInputStream
import org.robolectric.Shadows.shadowOf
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
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.onNodeWithContentDescription
import cz.ixderen.arthur.data.model.request.RegistrationRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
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
    /**
     * The empty rule holds no activity of its own. Each test launches MainActivity through
     * ActivityScenario, and the rule then finds that activity's composition.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Context>() as ArthurApplication
    private lateinit var server: BackendServer

    @Before
    fun backend() {
        server = BackendServer().start()
        // commit writes synchronously, so the URL is stored before the API container is refreshed
        // to pick it up.
        app.preferencesRepo.persistentPrefs.edit().putString("API_URL", server.url).commit()
        ((app.generatedComponent() as ApplicationComponent).apiContainerProvider.get() as ApiContainer).refreshAll()
    }

    @After
    fun stop() {
        // The Google and Facebook sign-in state is static. It is cleared here, or an account set
        // by one test would carry into the next.
        GoogleSignIn.setSignedInAccount(null)
        LoginManager.setAccessToken(null, null)
        server.close()
    }

    // The activity's own graph, on a controller the test holds, opened at route.
    private fun open(route: String): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also { scenario ->
        lateinit var nav: NavHostController
        // setContent replaces what the activity composed with the same MainNavHost, but on a
        // NavHostController the test holds. nav is assigned only when this content composes.
        scenario.onActivity { activity ->
            activity.setContent {
                AppTheme {
                    nav = rememberNavController()
                    UiHelper.MainNavHost(nav, SystemBarsController(LocalView.current, activity.window), currentComposer, 0)
                }
            }
        }
        // runOnIdle waits for the first composition, by which point the lateinit nav is assigned.
        // Navigating earlier would throw UninitializedPropertyAccessException.
        compose.runOnIdle { nav.navigate(route) }
    }

    /**
     * Matching the label together with a set-text action picks the text field, not a plain text
     * that shows the same words.
     */
    private fun type(label: String, text: String) = compose.onNode(hasText(label) and hasSetTextAction()).performTextInput(text)

    /**
     * performTextReplacement swaps the whole content, whereas type appends to what the field
     * already holds.
     */
    private fun replace(label: String, text: String) = compose.onNode(hasText(label) and hasSetTextAction()).performTextReplacement(text)

    private fun next(label: String) {
        // A button can be on screen before its step's checks let it be enabled, and some checks
        // answer later than the typing. So the click waits for an enabled node first.
        compose.until { compose.onAllNodes(hasText(label) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(label) and hasClickAction()).performClick()
    }

    @Test
    fun theEmailRegistrationCreatesTheAccountSignsInAndUploadsTheDeviceToken() {
        open("register").use {
            // The route opens the sign-in choices, and the e-mail option leads to the first of
            // three steps.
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
            // Sign-in and the device-token upload finish after the click on their own time, so the
            // test waits for both before reading the backend.
            compose.until { app.preferencesRepo.loggedIn.value && server.backend.deviceTokens.isNotEmpty() }
            val user = server.backend.users.values.single()
            // Picking Woman is stored as gender 1, and the two name fields are joined with a space
            // into fullName.
            assertEquals(listOf("eva@example.org", "Eva Dvorak", 1), listOf(user.email, user.fullName, user.gender))
            // The uploaded token is recorded against the new user's id.
            assertEquals(user.id, server.backend.deviceTokens.values.single())
            compose.until { compose.onAllNodes(hasText("Home")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun theBarsPromptOpensTheSignUpChoices() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // Starts from the activity as launched, without open, to follow the path from the
            // Profile tab's login prompt.
            compose.onNodeWithText("Profile").performClick()
            compose.onNode(hasText("Log in") and hasClickAction()).performClick()
            compose.onNodeWithText("Join us").assertExists()
            compose.onNodeWithText("Register with e-mail").performClick()
            compose.onNodeWithText("Step 1 of 3").assertExists()
        }
    }

    @Test
    fun anEmailClearedAndTypedAgainIsCheckedAsItStands() {
        open("register/email").use {
            type("E-mail", "eva@example.org")
            type("Password", "Secret12")
            type("Password again", "Secret12")
            compose.until { compose.onAllNodes(hasText("Next") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            // The backend answers the cleared field's check only once the address is typed again.
            synchronized(server.backend) {
                compose.onNode(hasText("E-mail") and hasSetTextAction()).performTextClearance()
                // waitForIdle inside the lock lets the cleared field's state settle before the
                // address is typed back in. The backend's answer stays held until the block ends.
                compose.waitForIdle()
                type("E-mail", "eva@example.org")
                compose.waitForIdle()
            }
            next("Next")
            compose.onNodeWithText("Step 2 of 3").assertExists()
            // Reaching step 2 with no missing-email error shows that the check followed the
            // retyped address, not the cleared field.
            compose.onNodeWithText("email is missing").assertDoesNotExist()
        }
    }

    @Test
    fun aTakenEmailAWeakPasswordAndTheBackendsRefusalAreShownAndBackReturnsAStep() {
        // Registers an account directly through the API before the UI opens, so this address is
        // already taken when it is typed.
        runBlocking { app.authApi.getService().register(RegistrationRequest("Ann", 1, "Novak", null, null, "secret1", username = "ann@example.org")) }
        open("register/email").use {
            type("E-mail", "ann@example.org")
            // The taken-address message depends on the backend's answer, so it is awaited. The
            // password messages below are asserted at once, without waiting.
            compose.until { compose.onAllNodes(hasText("This email is already registered")).fetchSemanticsNodes().isNotEmpty() }
            type("Password", "weak")
            compose.onNodeWithText("The password needs a digit and an uppercase letter").assertExists()
            type("Password again", "other")
            compose.onNodeWithText("The passwords do not match").assertExists()
            // While any of the three messages is shown, Next stays disabled.
            compose.onNode(hasText("Next") and isEnabled()).assertDoesNotExist()

            replace("E-mail", "eva@example.org")
            // Ab1 has a digit and an uppercase letter, so it passes the screen's password rule. It
            // is only three characters, though, and the backend refuses it at registration.
            replace("Password", "Ab1")
            replace("Password again", "Ab1")
            next("Next")
            // Back on step 2 returns to step 1 with its fields kept, which is why Next is pressed
            // again without retyping.
            compose.onNodeWithContentDescription("Back").performClick()
            compose.onNodeWithText("Step 1 of 3").assertExists()
            next("Next")
            type("First name", "Eva")
            type("Last name", "Dvorak")
            next("Next")
            compose.onNodeWithText("Gender").performClick()
            compose.onNodeWithText("Man").performClick()
            next("Register")
            // The backend's refusal is shown and the user stays logged out. The backend still
            // holds only the pre-registered account.
            compose.until { compose.onAllNodes(hasText("The password needs at least 6 characters")).fetchSemanticsNodes().isNotEmpty() }
            assertFalse(app.preferencesRepo.loggedIn.value)
            assertEquals(listOf("ann@example.org"), server.backend.users.values.map { it.email })
        }
    }

    @Test
    fun aPickedPhotoIsUploadedAsTheNewAccountsAvatar() {
        val photo = Uri.parse("content://photos/eva.png")
        // The shadow content resolver serves these three bytes when the app opens the photo's URI.
        shadowOf(app.contentResolver).registerInputStream(photo, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        open("register/email").use { scenario ->
            type("E-mail", "eva@example.org")
            type("Password", "Secret12")
            type("Password again", "Secret12")
            next("Next")
            type("First name", "Eva")
            type("Last name", "Dvorak")
            next("Next")
            compose.onNodeWithText("Gender").performClick()
            compose.onNodeWithText("Woman").performClick()
            compose.onNodeWithText("Tap the picture to add a photo of you").assertExists()
            // The picture: the last tap target without a text or a description.
            compose.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)).onLast().performClick()
            // Tapping the picture starts an activity for a result. Answering it with the photo's
            // URI hands the pick back to the screen.
            scenario.onActivity {
                val started = shadowOf(it).nextStartedActivityForResult
                shadowOf(it).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(photo))
            }
            next("Register")
            // A non-null avatarUrl on the only user shows that the picked photo was uploaded for
            // the new account.
            compose.until { server.backend.users.values.singleOrNull()?.avatarUrl != null && compose.onAllNodes(hasText("Home")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun theMissingProfileDataIsAskedForFromTheCreateTabAndSaved() {
        runBlocking {
            // A Google login through the API creates a session for a user with missing profile
            // data. The session is saved and the container refreshed before the activity starts,
            // so the app starts signed in.
            val login = app.authApi.getService().googleLogin(GoogleLoginRequest("google-token", null, null)).body()!!
            app.preferencesRepo.saveSession(login.user.id, login.token)
        }
        ((app.generatedComponent() as ApplicationComponent).apiContainerProvider.get() as ApiContainer).refreshAll()
        ActivityScenario.launch(MainActivity::class.java).use {
            // The tab waits for the profile to load; until then it asks to log in.
            compose.until {
                compose.onNodeWithText("Create").performClick()
                // Every Not now dialog found on a pass is dismissed, and the block repeats until
                // the profile form is shown.
                compose.onAllNodes(hasText("Not now")).fetchSemanticsNodes().forEach { _ -> compose.onNodeWithText("Not now").performClick() }
                compose.onAllNodes(hasText("Complete your profile")).fetchSemanticsNodes().isNotEmpty()
            }
            compose.until { compose.onAllNodes(hasText("First name") and hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Save").performClick()
            // Saving with everything empty marks three fields as required, matching the three text
            // fields filled in next.
            compose.onAllNodes(hasText("This field is required")).assertCountEquals(3)
            type("First name", "Eva")
            type("Last name", "Dvorak")
            type("E-mail", "eva@example.org")
            compose.onNodeWithText("Gender").performClick()
            compose.onNodeWithText("Woman").performClick()
            compose.onNodeWithText("Save").performClick()
            compose.until { compose.onAllNodes(hasText("Home")).fetchSemanticsNodes().isNotEmpty() }
            val user = server.backend.users.values.single()
            assertEquals(listOf("eva@example.org", "Eva Dvorak", 1), listOf(user.email, user.fullName, user.gender))
        }
    }

    @Test
    fun theSignInChoicesLinkToTheLoginAndSignInWithGoogle() {
        open("register").use { scenario ->
            compose.onNodeWithText("Log in").performClick()
            compose.onNodeWithText("Forgot your password?").assertExists()
            compose.onNodeWithContentDescription("Back").performClick()
            // The account set here carries the id token that later appears in the backend user's
            // external id.
            GoogleSignIn.setSignedInAccount(
                GoogleSignInAccount.zaa("1", "google-id-token", "eva@gmail.com", "Eva", "Eva", "Dvorak", null, 0L, "eva", emptySet<com.google.android.gms.common.api.Scope>())
            )
            compose.onNodeWithText("Continue with Google").performClick()
            scenario.onActivity {
                val started = shadowOf(it).nextStartedActivityForResult
                // The started sign-in activity returns RESULT_OK with no data intent.
                shadowOf(it).receiveResult(started.intent, Activity.RESULT_OK, null)
            }
            compose.until { app.preferencesRepo.loggedIn.value && compose.onAllNodes(hasText("Home")).fetchSemanticsNodes().isNotEmpty() }
            // The backend stores the id token with a google: prefix as the user's external id.
            assertEquals(listOf("google:google-id-token"), server.backend.users.values.map { it.externalId })
        }
    }

    @Test
    fun theSignInChoicesSignInWithFacebooksUser() {
        // The token and profile are set before the screen opens, so the Facebook button finds a
        // logged-in user.
        LoginManager.setAccessToken(
            AccessToken("fb-token", "app", "fb-user-7", null, null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null),
            Profile("fb-user-7", "Eva", null, "Dvorak", "Eva Dvorak", null, null),
        )
        open("register").use {
            compose.onNodeWithText("Continue with Facebook").performClick()
            compose.until { app.preferencesRepo.loggedIn.value }
            // The user is found by facebook: plus the Facebook user id, and its full name comes
            // from the profile.
            assertEquals("Eva Dvorak", server.backend.users.values.single { it.externalId == "facebook:fb-user-7" }.fullName)
        }
    }
}
