package app.login

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.profile.ui.ProfileUiHelpers
import app.util2.AppHelpers

/**
 * Renders Sign In related screen content.
 *
 * @param navigator - Application navigation controller.
 * @param viewModel - SignIn screen view model.
 * @param actionType - Selects the content to render.
 */
class NavigationAction(
    private val navigator: NavController,
    private val viewModel: SignInViewModel,
    private val actionType: Int = UserNavigationActionType.DEFAULT
) {

    /**
     * These are plain Int codes, so any other value is accepted and falls through to the else
     * branch.
     */
    object UserNavigationActionType {
        const val DEFAULT = 0
        const val MY_TRIPS = 1
    }

    @Composable
    operator fun invoke() {
        // Only DEFAULT renders sign-in. MY_TRIPS and every unknown code show the edit-profile
        // screen.
        when (actionType) {
            UserNavigationActionType.DEFAULT -> {
                ProfileUiHelpers.renderSignInScreen(navigator, viewModel)
            }

            UserNavigationActionType.MY_TRIPS -> {
                AppHelpers.showEditProfileScreen(navigator, viewModel)
            }

            else -> {
                // Default action
                AppHelpers.showEditProfileScreen(navigator, viewModel)
            }
        }
    }
}
