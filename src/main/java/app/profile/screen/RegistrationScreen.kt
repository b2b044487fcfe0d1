package app.profile.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import app.resultutil.AppScreens
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.cache.TempRegistrationData
import app.login.SignInViewModel
import app.theme.AppSpacing
import app.ui.data.DataStateView
import com.bumptech.glide.SectionHeadline
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import cz.ixderen.arthur.data.model.response.LoginResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/** [flow]'s value as Compose state, for the holders that take a MutableState. */
@Composable
private fun stateOf(flow: MutableStateFlow<cz.ixderen.arthur.data.model.local.Data<*>>): MutableState<Data> {
    val state = remember(flow) { mutableStateOf<Data>(flow.value) }
    LaunchedEffect(flow) { flow.collect { state.value = it } }
    return state
}

/**
 * The e-mail registration (route register/email): RegistrationContent's top bar over
 * ProfileScreenLambda's step flow (the pages, then the step's button: RegistrationSubmitAction). The
 * backend's answer to the last step (the view model's loadingState) signs the account in
 * (UserMeSaveAction); a picked picture's upload then ends the registration (NavigationSuspendAction).
 */
@Composable
fun RegistrationScreen(rootNavController: NavHostController, viewModel: SignInViewModel) {
    val context = LocalContext.current
    val navController = rememberNavController()
    val formState = remember { mutableStateOf(TempRegistrationData.EMPTY) }
    val page1State = remember { RegistrationPage1State(viewModel, context) }
    val page2State = remember { RegistrationPage2State(context) }
    val page3State = remember { RegistrationPage3State(viewModel, formState) }
    val stepCounter = remember { mutableIntStateOf(0) }
    val progressState = remember { mutableFloatStateOf(0.33f) }
    val locationState = remember { mutableStateOf(viewModel.locationDataFlow.value) }
    val registration = stateOf(viewModel.loadingState)
    val avatarUpload = stateOf(viewModel.avatarState)
    LaunchedEffect(viewModel) {
        viewModel.registrationStorage.repo.collect { formState.value = it as TempRegistrationData }
    }
    // Each runs in the view model's scope (the main thread), which the screen's leaving doesn't end.
    LaunchedEffect(registration.value) {
        val response = registration.value.value as? LoginResponse ?: return@LaunchedEffect
        viewModel.viewModelScope.launch { UserMeSaveAction(viewModel, page3State, rootNavController)(response.user.copy(token = response.token)) }
    }
    LaunchedEffect(avatarUpload.value) {
        if (avatarUpload.value.isSuccess()) viewModel.viewModelScope.launch { NavigationSuspendAction(viewModel, rootNavController)(Unit) }
    }
    val content = RegistrationContent(rootNavController, navController, viewModel, page1State, page2State, page3State, stepCounter, progressState)
    Scaffold(topBar = { content.show() }) { padding ->
        ProfileScreenLambda(
            rootNavController, navController, page1State, page2State, page3State, registration, avatarUpload,
            stepCounter, viewModel, formState, locationState, progressState
        )(padding)
        BackHandler(onBack = BackNavigationAction(rootNavController, navController, viewModel, page1State, page2State, page3State, stepCounter, progressState))
    }
}

/**
 * The profile data a signed-in account lacks (route register/missing-profile-data): its names, the
 * e-mail when the backend asks for one, and the gender, saved to the account; the app then returns
 * to main.
 */
@Composable
fun MissingProfileDataScreen(navController: NavController, viewModel: SignInViewModel) {
    val profile = viewModel.myProfileDetail.collectAsState().value
    val saved = viewModel.userState.collectAsState().value
    LaunchedEffect(saved) {
        if (saved.isSuccess()) {
            viewModel.reloadProfiles()
            navController.navigate("main") { popUpTo("register/missing-profile-data") { inclusive = true } }
        }
    }
    val user = profile.value as? UserMeV2
    val keyboard = LocalSoftwareKeyboardController.current!!
    Scaffold { padding ->
        // The form (the first commit's AppScreens.userProfileForm) scrolls itself under the title.
        Column(Modifier.fillMaxSize().padding(padding)) {
            Column(Modifier.padding(horizontal = AppSpacing.medium)) {
                SectionHeadline(stringResource(R.string.missing_profile_data_title))
                DataStateView(profile)
            }
            if (user != null) AppScreens.userProfileForm(navController as NavHostController, user, keyboard, PaddingValues(), saved, currentComposer, 0)
        }
    }
}
