// Written from its caller (MultiActionLambda kind 5), because the compiled build's body is not in the tree.
package auth

import cz.ixderen.arthur.data.model.request.UpdateProfileRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the names and the gender to the signed-in account, as the missing profile data's form does:
 * the answer arrives in the view model's userState.
 */
class ProfileUpdateTask(
    private val viewModel: AuthViewModel,
    private val firstname: String,
    private val lastname: String,
    private val gender: Int,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        userState.bindSource(repoContainer.profileRepo.updateProfile(UpdateProfileRequest(firstname, null, gender, lastname, null, null)))
    }
}
