package app.gamemap

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.login.SignInViewModel
import app.profile.screen.RegistrationPage3State
import app.ui.registration.RegistrationEmailPage3

/**
 * The e-mail registration's third page (registration/email/page3) under the name that its
 * destination (app.profile.screen.gameMapDestination) calls: like the first two pages' destinations
 * (profileDestination, postListDestination), it takes the page's two nav controllers, the sign-in
 * view model, the padding and the page's state, as DispatchContentLambda's kind 2 builds page 3.
 */
@Composable
fun GameMapScreen(
    navController: NavController,
    hostNavController: NavController,
    viewModel: SignInViewModel,
    padding: PaddingValues,
    state: RegistrationPage3State,
) = RegistrationEmailPage3(navController, hostNavController, padding, state)
