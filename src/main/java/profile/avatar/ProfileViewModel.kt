/*
 * Holds profile state on top of AppViewModel: three holders from emptyDataLiveData and one state
 * flow for an avatar file.
 */
package profile.avatar

import android.app.Application
import java.io.File
import app.navigation.AppViewModel
import app.navigation.AppViewModel.Companion.emptyDataLiveData
import app.repo.RepositoryHolder
import kotlinx.coroutines.flow.MutableStateFlow

class ProfileViewModel(application: Application, repoContainer: RepositoryHolder) : AppViewModel(application, repoContainer) {
    val profileFlow = emptyDataLiveData()
    val uploadFlow = emptyDataLiveData()
    /**
     * Null makes UpdateAvatarCoroutine skip the upload and update directly.
     */
    val avatarFlow = MutableStateFlow<File?>(null)
    val messageFlow = emptyDataLiveData()
}
