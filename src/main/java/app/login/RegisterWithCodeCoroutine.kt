/*
 * Runs registrationStorage's registerWithCode with the attempt, email and code, switching to the
 * dispatcher the storage supplies and suspending the caller until it returns.
 */
package app.login

import kotlinx.coroutines.withContext

/**
 * Handles registration with a registration code.
 */
class RegisterWithCodeCoroutine(
    private val viewModel: SignInViewModel,
    private val email: String,
    private val code: String,
    private val attempt: Int
) {

    suspend operator fun invoke() {
        viewModel.registrationStorage.run {
            withContext(dispatcher()) {
                registerWithCode(attempt, email, code)
            }
        }
    }
}
