/*
 * Turns Google and Facebook credentials into login requests and draws the login screen's bars,
 * fields and buttons. Both sign-ins bind viewModel.loginResult to a flow from authRepo.cachedFlow,
 * so their answer reaches the screen the same way an email login's does. State is shared through
 * MutableState holders the caller owns: isLoading, errorMessage and forgotPassword. The top bar's
 * back button and ForgotPasswordButton both change forgotPassword. An email login goes from
 * LoginButton through submitLogin, which validates first and only then calls onLogin.
 */
package app.login

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshotFlow
import app.home.ui.ComposeContentLambda
import kotlinx.coroutines.flow.drop
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.cache.LocationFetcher
import app.cache.LoginFlow
import app.cache2.ValidatorGroup
import app.state.SystemBarsController
import app.theme.AppSpacing
import app.ui.input.InputState
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.LoginResponse
import retrofit2.Response

// The login screen's (LoginScreenKt) own pieces. Google and Facebook answer into the view model's
// loginResult, so their success keeps the session as an email login's does (handleLoginSuccess).

/** The Google account chosen in the sign-in activity signs in at the last known position. */
fun handleGoogleSignInResult(result: ActivityResult, viewModel: LoginViewModel, isLoading: MutableState<Boolean>, context: Context, errorMessage: MutableState<String>) {
    // The spinner stops on every outcome, before the token is even read.
    isLoading.value = false
    val idToken = try {
        // getResult throws ApiException when the sign-in failed, and that case is handled as
        // having no token.
        GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)?.idToken
    } catch (e: ApiException) {
        null
    }
    // Without a token no request is sent; the error text is the only result.
    if (idToken == null) {
        errorMessage.value = context.getString(R.string.google_sign_in_failed)
        return
    }
    // Clears any earlier failure before the new request.
    errorMessage.value = ""
    val authRepo = viewModel.repoContainer.authRepo
    val location = viewModel.locationDataFlow.value
    // Double.MIN_VALUE marks an unknown coordinate.
    val latitude = location.latitude.takeUnless { it == Double.MIN_VALUE }
    // A position of (Double.MIN_VALUE, 14.4) sends latitude null and longitude 14.4.
    val longitude = location.longitude.takeUnless { it == Double.MIN_VALUE }
    with(viewModel) {
        // cachedFlow is given login_google and CacheConfig.NoCache, and loginResult is bound to
        // the flow it returns.
        loginResult.bindSource(authRepo.cachedFlow("login_google", CacheConfig.NoCache) { LoginFlow(authRepo, idToken, latitude, longitude).login() })
    }
}

/** Facebook's answer: the user id and name of the signed-in Facebook profile sign in. */
class FacebookLoginCallback(
    private val viewModel: LoginViewModel,
    private val context: Context,
    private val errorMessage: MutableState<String>
) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        // The name is the current Facebook profile's first and last names joined by a space; the
        // Facebook user id comes from the login's access token.
        val profile = Profile.getCurrentProfile()
        val fullName = "${profile?.firstName} ${profile?.lastName}"
        val authRepo = viewModel.repoContainer.authRepo
        with(viewModel) {
            @Suppress("UNCHECKED_CAST")
            loginResult.bindSource(authRepo.cachedFlow("login_facebook", CacheConfig.NoCache) {
                LocationFetcher(authRepo, result.accessToken.userId, fullName).fetch() as Response<LoginResponse>
            })
        }
    }

    /**
     * A cancelled login changes no state, so the last error message stays.
     */
    override fun onCancel() {}

    override fun onError(error: FacebookException) {
        // An exception without a message falls back to the generic authentication error.
        errorMessage.value = error.message ?: context.getString(R.string.authentication_error)
    }
}

fun startFacebookLogin(loginManager: LoginManager, context: Context, errorMessage: MutableState<String>) {
    errorMessage.value = ""
    // The context must be an Activity, or the cast throws; no read permissions are asked for.
    loginManager.logIn(context as Activity, emptyList())
}

fun applySystemBarColors(systemUiController: SystemBarsController, colorScheme: ColorScheme, darkTheme: Boolean) {
    // Both bars take the theme's background; the second argument is true only in a light theme.
    systemUiController.setSystemBarsColor(colorScheme.background, !darkTheme)
}

/** A sent reset request closes the screen. */
fun handleResetSuccess(viewModel: LoginViewModel, navController: NavHostController) {
    navController.popBackStack()
}

/** Back leaves the reset mode first, then the screen. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginTopBar(forgotPassword: MutableState<Boolean>, navController: NavHostController) {
    // forgotPassword is the same state that ForgotPasswordButton sets, so the bar and the button
    // switch the mode between them.
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = { if (forgotPassword.value) forgotPassword.value = false else navController.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
            }
        }
    )
}

@Composable
fun ResetPasswordHint() {
    Text(stringResource(R.string.reset_password_hint), Modifier.padding(horizontal = AppSpacing.medium))
}

/** Checks both fields; only when neither is empty does the login start. */
private fun submitLogin(context: Context, validation: ValidatorGroup, onLogin: (String, String) -> Unit, email: InputState, password: InputState) {
    // Both fields are validated before the group is read, so the second field's check is not
    // skipped when the first fails.
    email.validate(context)
    password.validate(context)
    if (validation.allValid()) onLogin(email.text.value, password.text.value)
}

/** The password field: the compiled build's own (ComposeContentLambda's case 3), whose Done key submits the login; an edit forgets the last login's answer, as the e-mail's does. */
@Suppress("UNCHECKED_CAST")
@Composable
fun PasswordInput(passwordVisible: MutableState<Boolean>, password: InputState, validation: ValidatorGroup, onLogin: (String, String) -> Unit, email: InputState) {
    // drop(1) skips the text the field holds when the effect starts, so only later edits reach
    // onValueChange; a new InputState restarts the effect.
    LaunchedEffect(password) { snapshotFlow { password.text.value }.drop(1).collect { password.onValueChange(it) } }
    // The shared lambda takes untyped arguments, hence the casts; it is invoked at once with a
    // null first argument and changed 0.
    ComposeContentLambda(passwordVisible as MutableState<Any?>, password.field, validation, onLogin as (Any?, Any?) -> Any?, email.field)(null, currentComposer, 0)
}

@Composable
fun ForgotPasswordButton(forgotPassword: MutableState<Boolean>) {
    TextButton(onClick = { forgotPassword.value = true }, Modifier.padding(horizontal = AppSpacing.small)) {
        Text(stringResource(R.string.forgot_password))
    }
}

@Composable
fun LoginButton(validation: ValidatorGroup, onLogin: (String, String) -> Unit, email: InputState, password: InputState) {
    // LocalContext is read here during composition, because onClick runs outside it.
    val context = LocalContext.current
    Button(onClick = { submitLogin(context, validation, onLogin, email, password) }, Modifier.padding(AppSpacing.medium)) {
        Text(stringResource(R.string.login))
    }
}

@Composable
fun ResetPasswordButton(email: InputState, onResetPassword: (String) -> Unit) {
    // The e-mail is sent as typed, with no validation first.
    Button(onClick = { onResetPassword(email.text.value) }, Modifier.padding(AppSpacing.medium)) {
        Text(stringResource(R.string.reset_password_send))
    }
}

@Composable
fun SocialLoginButtons(onGoogleLogin: () -> Unit, onFacebookLogin: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(AppSpacing.medium)) {
        OutlinedButton(onClick = onGoogleLogin, Modifier.fillMaxWidth()) { Text(stringResource(R.string.login_google)) }
        // Each button only calls its callback.
        OutlinedButton(onClick = onFacebookLogin, Modifier.fillMaxWidth()) { Text(stringResource(R.string.login_facebook)) }
    }
}

// LoginScreenKt reads Data's checks as properties.
val Data<*>.isSuccess get() = isSuccess()
/**
 * Inside each getter the call resolves to Data's own function, not to this property, so it does
 * not recurse.
 */
val Data<*>.isLoading get() = isLoading()
