/*
 * Runs a profile update as a suspend function. If an avatar file is set, it uploads the file
 * through the profile repository's fetchCached, collects the result into uploadFlow and attaches a
 * ListenerCallbackMarker carrying the request. Otherwise it sends the request straight to
 * updateProfile and collects that result into profileFlow.
 */
package profile.avatar

import app.cache.AvatarUploadSuspendLambda
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import cz.ixderen.arthur.data.model.request.UpdateProfileRequest
import listener.ListenerCallbackMarker
import sb.x_2
import app.dispatch.collectInto
import app.profile.screen.profileRepository

class UpdateAvatarCoroutine(
    private val viewModel: ProfileViewModel,
    private val request: UpdateProfileRequest
) : suspend (x_2) -> Unit {

    override suspend fun invoke(scope: x_2) {
        val avatar = viewModel.avatarFlow.value
        val repoContainer = viewModel.repoContainer
        if (avatar != null) {
            val profileRepository = repoContainer.profileRepository
            // userFlow's value must be a Data; a null user inside it gives the upload user id -1.
            val user = (viewModel.userFlow.value as Data<*>).value as UserMeV2?
            val userId = user?.id ?: -1
            // Keyed "upload_avatar" with CacheConfig.NoCache.
            val upload = profileRepository.fetchCached(
                "upload_avatar",
                CacheConfig.NoCache,
                AvatarUploadSuspendLambda(profileRepository, avatar, userId, null)
            )
            val uploadFlow = viewModel.uploadFlow
            viewModel.collectInto(uploadFlow, upload)
            // Attached after collection starts, passing the view model, the constant 12 and the
            // original request.
            uploadFlow.d(ListenerCallbackMarker(viewModel, 12, request))
        } else {
            val update = repoContainer.profileRepository.updateProfile(request)
            viewModel.collectInto(viewModel.profileFlow, update)
        }
    }
}
