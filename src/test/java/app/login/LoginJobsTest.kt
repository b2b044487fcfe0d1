/*
 * Drives the login and sign-in view models against the backend held by AppData, with no screen
 * involved. Each test opens an AppData with use, so it is closed at the end, and creates an
 * account where needed. The view models publish results in state that until polls while idling the
 * main looper. Google and Facebook sessions are injected through their SDKs' static setters and
 * cleared after every test so they do not carry over.
 */
package app.login

import android.app.Activity
import android.app.Application
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.cache.AppData
import app.cache.RegistrationStore
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.CallbackManager
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.LoginResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Signing in: email and password on the login screen's view model, Google and Facebook on the sign-in one. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    /**
     * Polls the condition and idles the main looper between checks so posted callbacks run. It
     * fails with "timed out" after ten seconds.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            ShadowLooper.idleMainLooper()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
    }

    /**
     * Builds a controller with two composable routes, starting on main and then moving to login.
     * This lets the test check that a successful login returns it to main.
     */
    private fun nav(app: AppData) = NavHostController(app.context).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = "main") {
            composable("main") {}
            composable("login") {}
        }
        navigate("login")
    }

    /** An account on the backend, and no session on the device. */
    private suspend fun AppData.account(email: String) {
        // signUp creates the user. Clearing the preferences and the loggedIn flag then removes any
        // session left on the device, and refreshAll rebuilds the API clients without a token.
        signUp(email)
        prefs.prefs.edit().clear().commit()
        prefs.loggedIn.value = false
        apis.refreshAll()
    }

    private fun AppData.loginViewModel() =
        LoginViewModel(context as Application, repositories, authApi).also { it.apisContainer = apis }

    private fun AppData.signInViewModel() =
        SignInViewModel(context as Application, repositories, RegistrationStore(context), authApi).also { it.apisContainer = apis }

    @After
    fun noAccounts() {
        GoogleSignIn.setSignedInAccount(null)
        LoginManager.setAccessToken(null, null)
    }

    @Test
    fun emailLoginKeepsTheSessionAndReturnsToMain() = runBlocking {
        AppData().use { app ->
            app.account("ann@example.org")
            val vm = app.loginViewModel()
            val nav = nav(app)
            vm.login("ann@example.org", "secret1")
            // Login runs asynchronously, so the test waits for a success before handing the result
            // on.
            until { vm.loginResult.value.isSuccess() }

            // handleLoginSuccess stores the session and navigates; loggedIn turns true only after
            // that work runs on the looper.
            handleLoginSuccess(vm, nav)
            until { app.prefs.loggedIn.value }
            assertEquals("main", nav.currentDestination?.route)
            // The rebuilt clients carry the new token.
            val me = app.profileApi.getService().getMyProfileV2().body()!!
            // The profile fetched with the rebuilt clients has the id of the user in the login
            // response.
            assertEquals((vm.loginResult.value.value as LoginResponse).user.id, me.id)
        }
    }

    @Test
    fun wrongPasswordIsRefusedAndAnEditForgetsIt() = runBlocking {
        AppData().use { app ->
            app.account("ann@example.org")
            val vm = app.loginViewModel()
            vm.login("ann@example.org", "wrong")
            until { vm.loginResult.value.isError() }
            // The message comes from the backend, and a failed login leaves loggedIn false.
            assertEquals("Wrong email or password", vm.loginResult.value.error!!.message)
            assertFalse(app.prefs.loggedIn.value)

            vm.invalidateLogin()
            // invalidateLogin drops the error, so the result is empty again.
            assertTrue(vm.loginResult.value.isEmpty())
        }
    }

    @Test
    fun passwordResetIsAskedForAKnownEmailOnly() = runBlocking {
        AppData().use { app ->
            app.account("ann@example.org")
            val vm = app.loginViewModel()
            vm.resetPassword("ann@example.org")
            until { vm.registerResult.value.isSuccess() }
            // The backend records each reset request, and only the known email appears in its
            // list.
            assertEquals(listOf("ann@example.org"), app.server!!.backend.passwordResets)

            val other = app.loginViewModel()
            other.resetPassword("nobody@example.org")
            // An unknown email turns registerResult into an error.
            until { other.registerResult.value.isError() }
        }
    }

    @Test
    fun googleSignInIsCancelledWithoutAnAccountAndKeepsTheSessionWithOne() = runBlocking {
        AppData().use { app ->
            val vm = app.signInViewModel()
            val loading = mutableStateOf(true)
            val error = mutableStateOf<String?>(null)
            val result = ActivityResult(Activity.RESULT_OK, null)

            // With no signed-in Google account, a RESULT_OK result without data still fails:
            // loading ends, an error message is set and locationState stays empty.
            GoogleLoginCallback(vm, loading, app.context, error, 1)(result)
            until { !loading.value }
            assertNotNull(error.value)
            assertTrue(vm.locationState.value.isEmpty())

            GoogleSignIn.setSignedInAccount(
                GoogleSignInAccount.zaa("1", "google-id-token", "ann@gmail.com", "Ann", "Ann", "Novak", null, 0L, "ann", emptySet<com.google.android.gms.common.api.Scope>())
            )
            // Once an account is signed in, the same callback succeeds and the response handler
            // stores the session.
            error.value = null
            GoogleLoginCallback(vm, loading, app.context, error, 1)(result)
            until { vm.locationState.value.isSuccess() }
            SignInResponseHandler(vm, nav(app)).handle(vm.locationState.value.value as LoginResponse)
            assertTrue(app.prefs.loggedIn.value)
            assertEquals(null, error.value)
            // The Google sign-in created the only backend user, since no email account was made in
            // this test.
            assertEquals(1, app.server!!.backend.users.size)
        }
    }

    @Test
    fun facebookLoginIsCancelledWithoutATokenAndSignsInWithOne() {
        AppData().use { app ->
            val vm = app.signInViewModel()
            val error = mutableStateOf<String?>(null)
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val manager = LoginManager.getInstance()
            manager.registerCallback(CallbackManager.Factory.create(), FacebookLoginListener(vm, app.context, error))

            // Without a current access token, logIn ends with neither a result nor an error.
            manager.logIn(activity, emptyList())
            ShadowLooper.idleMainLooper()
            assertTrue(vm.locationState.value.isEmpty())
            assertEquals(null, error.value)

            // The account's profile names the user.
            LoginManager.setAccessToken(
                AccessToken("fb-token", "app", "fb-user-7", null, null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null),
                Profile("fb-user-7", "Ann", null, "Novak", "Ann Novak", null, null),
            )
            manager.logIn(activity, emptyList())
            until { vm.locationState.value.isSuccess() }
            // The same Facebook user signs in to the same account again.
            val first = (vm.locationState.value.value as LoginResponse).user.id
            // Resetting the state lets the next wait see a fresh success rather than the old one.
            vm.locationState.value = Data.empty<Any>()
            manager.logIn(activity, emptyList())
            until { vm.locationState.value.isSuccess() }
            assertEquals(first, (vm.locationState.value.value as LoginResponse).user.id)
            // Two logins with the same Facebook user id leave a single backend user, named from
            // the profile's full name.
            assertEquals(listOf("Ann Novak"), app.server!!.backend.users.values.map { it.fullName })
        }
    }
}
