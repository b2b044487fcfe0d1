/*
 * Renders an account settings form with an email field whose status is checked through the
 * viewmodel, plus password and confirmation fields whose values go to AccountState. AccountScreen
 * collects userState from the viewmodel, handles system back, and passes the collected data, the
 * state and the viewmodel's checkEmail into LoginContent. LoginContent chains LaunchedEffects on
 * local flags so that each change of the entered email ends in a checkEmail call, and it passes
 * every new data value back to state.onData.
 */
package app.profile.screen

import N9.K
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.navigation.NavHostController
import app.theme.AppSpacing
import app.theme.AppTheme
import app.theme.Typography
import app.ui.compose.EmailStatusIcon
import app.ui.compose.InputField
import app.ui.compose.applyDefaultPadding
import app.ui.fields.passwordInputConfig
import app.ui.input.InputConfig
import app.cache2.InputIcon
import app.ui.input.ValueChangeHandler
import cz.ixderen.arthur.R

@Composable
fun AccountScreen(
    navHostController: NavHostController,
    registrationNavHostController: NavHostController,
    viewModel: K,
    paddingValues: PaddingValues,
    state: AccountState,
) {
    // Each new userState emission recomposes this screen and reaches the data-keyed effect in
    // LoginContent.
    val data by viewModel.userState.collectAsState()
    // Enabled unconditionally, so system back on this screen always pops navHostController's back
    // stack instead of using the default back handling.
    BackHandler(enabled = true) {
        navHostController.popBackStack()
    }
    LoginContent(
        modifier = Modifier.padding(paddingValues),
        onCheckEmail = viewModel::checkEmail,
        data = data,
        state = state,
    )

}


/**
 * onCheckEmail receives the current email text, and data drives both the email status icon and
 * state.onData.
 */
@Composable
fun LoginContent(modifier: Modifier, onCheckEmail: (string: String) -> Unit, data: Data, state: AccountState) {
    val ctx = LocalContext.current
    // Kept as the State object so it can be passed whole to passwordInputConfig, while the
    // password field's mask below reads its value, and both see the same flag.
    val showPassword = remember { mutableStateOf(false) }
    var showConfirm by remember { mutableStateOf(false) }
    // Starts at composition time, and each email change overwrites it, which restarts the effect
    // keyed on it.
    var lastUpdate by remember { mutableLongStateOf(System.currentTimeMillis()) }
    var loading by remember { mutableStateOf(false) }
// Restart the pending email check whenever the entered email changes
    val email = state.flow.text.value
    // On first composition the loading effect also runs with loading false, so the initial text is
    // checked too. Typing one character sets loading to true and stamps a new lastUpdate, the
    // lastUpdate effect sets loading back to false, and the loading effect then calls
    // onCheckEmail.
    LaunchedEffect(key1 = email) {
        state.refresh(data = email)
        loading = true
        lastUpdate = System.currentTimeMillis()
    }
// A new input timestamp ends the pending wait

    LaunchedEffect(key1 = lastUpdate) {
        loading = false
    }
// Once nothing is pending any more, check the email
    LaunchedEffect(key1 = loading) {
        // Only the change to false leads to a check: when loading turns true this effect restarts
        // and does nothing.
        if (!loading) {
            // Reads the text when the effect runs rather than the captured email, so the latest
            // input is what gets checked.
            onCheckEmail(state.flow.text.value)
        }
    }
// React to newly loaded data
    LaunchedEffect(key1 = data) {
        // ctx is the composition's Context, handed to onData with each new data value.
        state.onData(data, ctx)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = AppSpacing.medium)
            .applyDefaultPadding()
            .then(modifier)
    ) {
        Spacer(modifier = Modifier.padding(top = AppSpacing.small))
        Text(text = stringResource(R.string.account_settings), style = Typography.headlineLarge, color = AppTheme.current.primary)

        Box(modifier = Modifier.wrapContentSize()
        ) {
            InputField(
                field = state.flow,
                config = InputConfig(
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    onValueChange = null,
                    icon = InputIcon({}, null, null, { EmailStatusIcon(data) }),
                ),
                label = stringResource(R.string.email_label),
                supportingText = stringResource(R.string.email_hint),
            )
        }
        // Password changes go to state.onPasswordChanged, and showPassword is shared with the mask
        // choice on the field below.
        val passwordConfig = passwordInputConfig(
            showPassword,
            state.password,
            KeyboardActions(onDone = {}),
            { state.onPasswordChanged(it) },
        )
        InputField(
            field = state.password,
            config = passwordConfig,
            label = stringResource(R.string.password_label),
            visualTransformation = if (!showPassword.value) PasswordVisualTransformation() else VisualTransformation.None,
        )
        // Password input config whose icon shows or hides the confirmation field
        val showConfirmAction = remember { { showConfirm = true } }
        // remember keeps the same lambda instances across recompositions, so toggleVisibility
        // receives stable actions.
        val hideConfirmAction = remember { { showConfirm = false } }
        val toggleVisibility =
            InputIcon(showConfirmAction, hideConfirmAction, if (showConfirm) stringResource(R.string.hide) else stringResource(R.string.show), null)
        // Autocorrect is off, the IME action is Done, and each change is forwarded to
        // state.onConfirmPasswordChanged.
        val confirmPasswordConfig = InputConfig(
            keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions.Default,
            onValueChange = ValueChangeHandler { state.onConfirmPasswordChanged(it) },
            icon = toggleVisibility,
        )
        // Shown in clear only while showConfirm is true, which only the icon actions above change;
        // this is separate from the password field's showPassword.
        InputField(
            field = state.confirmPassword,
            config = confirmPasswordConfig,
            label = stringResource(R.string.confirm_password_label),
            visualTransformation = if (!showConfirm) PasswordVisualTransformation() else VisualTransformation.None,
        )
    }

  }
