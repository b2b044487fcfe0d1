package app.login

import C0.Z0_2
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.profile.ui.ProfileUiHelpers

/**
 * Contains Sign In screen composable functions.
 *
 * @param navigator - Application navigation controller.
 * @param flag - Flag indicating loading activity for the whole screen.
 * @param text - Some text data.
 * @param scaffoldState - State passed to the screen content.
 * @param data - Data shown on the screen.
 * @param container - Sign In screen content holder.
 */
class SignInComposable(
    val navigator: NavController,
    val flag: Boolean,
    val text: String,
    val scaffoldState: Z0_2,
    val data: Data?,
    val container: MultiActionLambda
) {

    @Composable
    operator fun invoke() {
        // Forwards the constructor values unchanged and in this order to the shared renderer. This
        // class adds no state or logic of its own.
        ProfileUiHelpers.renderSignInContent(
            navigator, flag, text, scaffoldState, data, container
        )
    }
}
