package app.login

import androidx.navigation.NavController
import app.navigation.AppViewModel
import cz.ixderen.arthur.data.model.response.LoginResponse

/**
 * Handles [cz.ixderen.arthur.data.model.response.SignInResponse] data.
 *
 * @param viewModel - The view model of the screen.
 * @param navigator - Application navigation controller.
 */
class SignInResponseHandler(
    private val viewModel: AppViewModel,
    private val navigator: NavController
) {

    /**
     * Saves the session, clears the cached APIs, then pops back to the "main" destination. Passing
     * false keeps "main" itself on the back stack.
     */
    suspend fun handle(signInResponse: LoginResponse) {
        with (viewModel) {
            // update token
            repoContainer.preferencesRepo.saveSession(signInResponse.user.id, signInResponse.token)
            // clear current APIs
            apisContainer.refreshAll()
            // update navigation
            navigator.popBackStack("main", false)
        }
    }
}
