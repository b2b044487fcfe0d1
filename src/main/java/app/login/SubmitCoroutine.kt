/*
 * Passes a non-null token to registrationStorage's submitToken, switching to the dispatcher that
 * the storage supplies and suspending the caller until the call returns.
 */
package app.login

import kotlinx.coroutines.withContext

class SubmitCoroutine(
    private val viewModel: SignInViewModel,
    private val token: String?
) {

    suspend operator fun invoke() {
        viewModel.registrationStorage.run {
            // nothing is submitted without a token
            token?.let {
                withContext(dispatcher()) {
                    submitToken(it)
                }
            }
        }
    }
}
