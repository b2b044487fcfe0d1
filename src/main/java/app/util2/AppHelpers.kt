package app.util2

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.login.RegisterCoroutine
import app.login.SignInViewModel
import app.login.clearDraft
import app.login.saveNames
import app.profile.screen.MissingProfileDataScreen
import app.profile.screen.RegistrationPage1State
import app.profile.screen.RegistrationPage2State
import app.profile.screen.RegistrationPage3State
import app.profile.screen.StepDecrementAction
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import app.compose.runComposable
import app.profile.GenderSelectionCallback
import app.ui.extensions.SelectionDialog

/**
 * Shared layout helpers of the app's screens (a list under a text field keeps clear of the
 * keyboard), and the registration's and the profile form's shared steps: the insets of the registration's top bar
 * and bottom bar, its back and next steps, its end, and the form that completes a signed-in
 * profile.
 */
object AppHelpers {
    fun headerModifier(modifier: Modifier) = modifier.statusBarsPadding()
    fun containerModifier(modifier: Modifier) = modifier.navigationBarsPadding()
    fun contentModifier(modifier: Modifier) = modifier.imePadding()

    /** A list under a text field: it keeps clear of the keyboard while the field is typed in. */
    @JvmStatic
    fun lazyListModifier(modifier: Modifier): Modifier = modifier.imePadding()

    /** Back on the first step leaves the registration; on a later one it returns a step. */
    fun onBackNavigated(
        rootNavController: NavHostController, navController: NavHostController, viewModel: SignInViewModel,
        page1State: RegistrationPage1State, page2State: RegistrationPage2State, page3State: RegistrationPage3State,
        stepCounter: MutableIntState, progressState: MutableFloatState,
    ) {
        if (stepCounter.intValue == 0) {
            rootNavController.popBackStack()
        } else {
            navController.popBackStack()
            StepDecrementAction(stepCounter, progressState, 0)()
        }
    }

    /** The finished step's fields go into the registration draft, which the last step sends. */
    fun checkRegistrationStep(
        viewModel: SignInViewModel, page1State: RegistrationPage1State, page2State: RegistrationPage2State,
        page3State: RegistrationPage3State, stepCounter: MutableIntState,
    ) {
        when (stepCounter.intValue) {
            0 -> viewModel.viewModelScope.launch {
                RegisterCoroutine(viewModel, page1State.flow.text.value.trim(), page1State.password.text.value)()
            }
            1 -> viewModel.viewModelScope.launch {
                viewModel.registrationStorage.saveNames(page2State.firstname.text.value.trim(), page2State.lastname.text.value.trim())
            }
        }
    }

    /** The account exists and is signed in: the draft is forgotten and the app returns to main. */
    suspend fun submitOnboardingStep(viewModel: SignInViewModel, navController: NavHostController) {
        viewModel.registrationStorage.clearDraft()
        viewModel.clearAvatar()
        viewModel.reloadProfiles()
        navController.popBackStack("main", false)
    }

    @Composable
    fun showEditProfileScreen(navController: NavController, viewModel: SignInViewModel) =
        MissingProfileDataScreen(navController, viewModel)

    /** The gender dialog while [visible], as app.game.ui.DispatchLambda restarts it: the registration's SelectionDialog. */
    fun showGenderPickerDialog(visible: Boolean, onDismiss: () -> Unit, selection: GenderSelectionCallback, composer: Composer, changed: Int) =
        runComposable(composer, changed) { SelectionDialog(visible, onDismiss, selection) }
}
