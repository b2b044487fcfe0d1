/*
 * Renders the sign-in screen and connects it to LoginViewModel, Google sign-in and Facebook login.
 * LoginScreen collects the view model's login, reset and register results and creates the sign-in
 * clients once. It sets the system bar colors, handles Back, and reacts to each result's success
 * before passing state and callbacks to LoginScreenContent. LoginScreenContent draws the form and
 * switches between login and reset modes through the shared forgotPassword flag. It shows the
 * reset-sent dialog when showResetDialog is set. The isLoading and errorMessage states are written
 * by the Google and Facebook helpers and only read by the content.
 */
package app.login

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.navigation.LocalCallbackManager
import app.state.SystemBarsController
import app.theme.AppSpacing
import app.ui.components.MessageDialog
import app.ui.components.ScreenTitle
import app.ui.data.DataError
import app.ui.data.DataProgress
import app.ui.data.HandleDataState
import app.ui.input.InputField
import app.ui.input.InputOptions
import app.ui.input.rememberInputState
import app.ui.input.rememberInputValidation
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Data

/**
 * Owns all screen-level state, so LoginScreenContent gets everything through parameters and needs
 * no view model.
 */
@Composable
fun LoginScreen(navHostController: NavHostController, viewModel: LoginViewModel, systemUiController: SystemBarsController) {
    val context = LocalContext.current
    val callbackManager = LocalCallbackManager.current
    val colorScheme = MaterialTheme.colorScheme
    val loginResult by viewModel.loginResult.collectAsState()
    val resetResult by viewModel.resetResult.collectAsState()
    val registerResult by viewModel.registerResult.collectAsState()
    // When true, the form is in password-reset mode: only the email field and the reset button are
    // shown.
    val forgotPassword = remember { mutableStateOf(false) }
    val showResetDialog = remember { mutableStateOf(false) }
    // Passed to handleGoogleSignInResult, FacebookLoginCallback and startFacebookLogin, which
    // report progress and failures here rather than through the view model's results.
    val isLoading = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf("") }
    val darkTheme = isSystemInDarkTheme()

    // The screen must be hosted in an Activity, because the context is cast to one when the client
    // is built.
    val googleSignInClient = remember {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestId()
            .requestProfile()
            .build()
        GoogleSignIn.getClient(context as Activity, gso)
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleGoogleSignInResult(result, viewModel, isLoading, context, errorMessage)
    }

    // The Facebook callback is registered once with the shared callback manager
    val facebookCallback = remember { FacebookLoginCallback(viewModel, context, errorMessage) }
    // Doing the registration inside remember stops each recomposition from adding another callback
    // to the singleton LoginManager.
    val loginManager = remember {
        LoginManager.getInstance().also { it.registerCallback(callbackManager, facebookCallback) }
    }

    // Keyed only on the controller, so the colors and dark-theme flag read on the first run are
    // not applied again if the theme changes while the controller stays the same.
    LaunchedEffect(systemUiController) {
        applySystemBarColors(systemUiController, colorScheme, darkTheme)
    }

    // Back leaves the reset mode first, then the screen
    BackHandler(true) {
        if (forgotPassword.value) {
            forgotPassword.value = false
        } else {
            navHostController.popBackStack()
        }
    }

    // LoginViewModel.resetPassword writes its result into registerResult, so a successful reset
    // request is what opens the reset-sent dialog.
    HandleDataState(registerResult, { showResetDialog.value = true }, true)
    HandleDataState(loginResult) { handleLoginSuccess(viewModel, navHostController) }
    HandleDataState(resetResult) { handleResetSuccess(viewModel, navHostController) }

    // Arguments are positional and must keep the order of LoginScreenContent's parameters, since
    // several of them share a type.
    LoginScreenContent(
        viewModel::login,
        viewModel::resetPassword,
        loginResult,
        registerResult,
        navHostController,
        forgotPassword,
        showResetDialog,
        viewModel::invalidateLogin,
        { launcher.launch(googleSignInClient.signInIntent) },
        { startFacebookLogin(loginManager, context, errorMessage) },
        isLoading.value,
        errorMessage.value,
        resetResult
    )
}

@Composable
fun LoginScreenContent(
    onLogin: (String, String) -> Unit,
    onResetPassword: (String) -> Unit,
    loginResult: Data<*>,
    registerResult: Data<*>,
    navHostController: NavHostController,
    forgotPassword: MutableState<Boolean>,
    showResetDialog: MutableState<Boolean>,
    onInvalidateLogin: () -> Unit,
    onGoogleLogin: () -> Unit,
    onFacebookLogin: () -> Unit,
    isLoading: Boolean,
    errorMessage: String,
    resetResult: Data<*>
) {
val keyboardController = LocalSoftwareKeyboardController.current
val focusManager = LocalFocusManager.current
// Any edit calls onInvalidateLogin, which resets loginResult to empty. This lets the login button
// reappear after a failed or finished attempt.
val email = rememberInputState(onValueChange = { _ -> onInvalidateLogin() })
val password = rememberInputState(onValueChange = { _ -> onInvalidateLogin() })
val passwordVisible = remember { mutableStateOf(false) }
val validation = rememberInputValidation(email, password)

Scaffold(
topBar = {
LoginTopBar(forgotPassword, navHostController)
},
content = { paddingValues ->
Column(
modifier = Modifier
.fillMaxSize()
.verticalScroll(rememberScrollState())
.padding(paddingValues)
.imePadding(),
horizontalAlignment = Alignment.CenterHorizontally
) {
Spacer(Modifier.height(AppSpacing.large))

val title = if (forgotPassword.value) {
stringResource(R.string.reset_password)
} else {
stringResource(R.string.login)
}
ScreenTitle(Modifier.padding(horizontal = AppSpacing.medium), title, MaterialTheme.typography.headlineLarge)

AnimatedVisibility(visible = forgotPassword.value) {
ResetPasswordHint()
}

// In reset mode the email field submits the reset request itself
val imeAction = if (forgotPassword.value) ImeAction.Done else ImeAction.Next
// onDone submits only in reset mode. In login mode the action is Next, so focus moves on to the
// password field instead.
InputField(
Modifier.padding(horizontal = AppSpacing.medium),
email,
InputOptions(
imeAction = imeAction,
keyboardActions = KeyboardActions(onDone = {
keyboardController?.hide()
focusManager.clearFocus()
if (forgotPassword.value) onResetPassword(email.text.value)
})
),
stringResource(R.string.email),
stringResource(R.string.email_hint)
)

AnimatedVisibility(visible = !forgotPassword.value) {
PasswordInput(passwordVisible, password, validation, onLogin, email)
}

AnimatedVisibility(visible = !forgotPassword.value, modifier = Modifier.align(Alignment.End)) {
ForgotPasswordButton(forgotPassword)
}

// For example, after a successful login the button stays hidden even though both fields still hold
// text, until an edit clears loginResult.
AnimatedVisibility(
visible = (email.text.value.isNotEmpty() || password.text.value.isNotEmpty())
&& !loginResult.loadingState.isLoading && !loginResult.isSuccess && !forgotPassword.value
) {
LoginButton(validation, onLogin, email, password)
}

// Hidden while the reset request is running or after it succeeds, so the same email cannot be sent
// twice.
AnimatedVisibility(visible = forgotPassword.value && !registerResult.isLoading && !registerResult.isSuccess) {
ResetPasswordButton(email, onResetPassword)
}

// Because of the trailing negation, this reduces to an empty email field and login mode. Typing a
// single character into the email field hides the social buttons.
AnimatedVisibility(visible = (email.text.value.isEmpty() || forgotPassword.value) && !forgotPassword.value) {
SocialLoginButtons(onGoogleLogin, onFacebookLogin)
}

// Each of the three results gets its own progress and error display, so whichever request is
// active reports its state here.
DataProgress(data = loginResult)
DataError(data = loginResult)
DataProgress(data = registerResult)
DataError(data = registerResult)
DataProgress(data = resetResult)
DataError(data = resetResult)

// Driven only by the Google and Facebook flows. Email login progress is shown by the DataProgress
// blocks above.
AnimatedVisibility(
visible = isLoading,
enter = fadeIn() + expandVertically(),
exit = fadeOut() + shrinkVertically()
) {
CircularProgressIndicator()
}

AnimatedVisibility(
visible = !errorMessage.isBlank(),
enter = fadeIn() + expandVertically(),
exit = fadeOut() + shrinkVertically()
) {
Text(text = errorMessage)
}

Spacer(Modifier.heightIn(max = 32.dp).alpha(1f))
}

if (showResetDialog.value) {
// Dismissing the dialog also leaves reset mode, returning the user to the login form with the
// email still filled in.
MessageDialog(null, stringResource(R.string.reset_password_sent)) {
showResetDialog.value = false
forgotPassword.value = false
}
}
}
)
}
