// Written from its caller (MultiActionLambda kind 4), because the compiled build's body is not in the tree.
package auth

import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.request.LoginRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Signs in with an e-mail and a password; the answer arrives in the view model's locationState, as
 * the Google and Facebook sign-ins' do.
 */
class SignInTask(
    private val viewModel: AuthViewModel,
    private val email: String,
    private val password: String,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        val authRepo = repoContainer.authRepo
        locationState.bindSource(authRepo.cachedFlow("login", CacheConfig.NoCache) {
            authRepo.authApi.getService().login(LoginRequest(email, password))
        })
    }
}
