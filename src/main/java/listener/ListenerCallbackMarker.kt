package listener

import androidx.lifecycle.viewModelScope
import app.dispatch.collectInto
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.request.UpdateProfileRequest
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import profile.avatar.ProfileViewModel

/**
 * The profile edit's listener on the avatar's upload (kind 12, the only one the app uses): once the
 * upload has answered, a success sends the profile's [request] into the view model's profileFlow;
 * an upload's error stays in its uploadFlow and the profile is not sent.
 */
class ListenerCallbackMarker(private val viewModel: ProfileViewModel, private val kind: Int, private val request: UpdateProfileRequest) {
    fun observe(upload: StateFlow<Data<*>>) {
        viewModel.viewModelScope.launch {
            if (upload.first { !it.isLoading() && !it.isEmpty() }.isSuccess()) {
                viewModel.collectInto(viewModel.profileFlow, viewModel.repoContainer.profileRepo.updateProfile(request))
            }
        }
    }
}
