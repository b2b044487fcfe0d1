package app.settings.nav

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.theme.appColors
import app.toolbar.TopBarTitle
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.ProfileResponse

/**
 * The route otherProfile/{profileId}: the profile of user [profileId] ([MainScaffoldContent]) under
 * a top bar with the user's name and a back arrow; its follow button follows the user, or asks to
 * when the user accepts followers by hand.
 */
@Composable
fun OtherProfileRoute(navController: NavHostController, viewModel: ProfileViewModel, profileId: Int) {
    val isLoggedIn = remember { mutableStateOf(viewModel.loggedInFlow().value) }
    val profile: MutableState<Data<*>?> = remember { mutableStateOf(null) }
    val followEvents: MutableState<Data<*>?> = remember { mutableStateOf(null) }
    LaunchedEffect(profileId) { viewModel.loadProfile(profileId) }
    LaunchedEffect(viewModel) { viewModel.loggedInFlow().collect { isLoggedIn.value = it } }
    LaunchedEffect(viewModel) { viewModel.profileFlow.collect { profile.value = it } }
    LaunchedEffect(viewModel) { viewModel.followEvents.collect { followEvents.value = it } }
    val name = (profile.value?.value as ProfileResponse?)?.profile?.fullName
    Scaffold(
        containerColor = appColors.background,
        topBar = { TopBarTitle(navigateBack = { navController.popBackStack() }, title = name) },
    ) { padding ->
        remember(navController, viewModel) {
            MainScaffoldContent(navController, false, isLoggedIn, profile, followEvents, viewModel, profile)
        }(padding)
    }
}
