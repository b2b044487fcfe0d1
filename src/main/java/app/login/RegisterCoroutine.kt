package app.login

import kotlinx.coroutines.withContext

/**
 * Handles request with registration API.
 *
 * @param viewModel - The view model of the screen.
 * @param email - User email address.
 * @param password - Chosen user password.
 */
class RegisterCoroutine(
    private val viewModel: SignInViewModel,
    private val email: String,
    private val password: String
) {

    suspend operator fun invoke() {
        viewModel.registrationStorage.run {
            // Switches to the dispatcher the storage supplies. The caller suspends until register
            // returns.
            withContext(dispatcher()) {
                register(email, password)
            }
        }
    }
}
