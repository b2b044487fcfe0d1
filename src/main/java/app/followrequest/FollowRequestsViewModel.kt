package app.followrequest

import android.app.Application
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import cz.ixderen.arthur.data.model.request.UpdateProfileRequest
import kotlinx.coroutines.flow.MutableStateFlow
import app.repo.RepositoryHolder
import app.navigation.AppViewModel

public class FollowRequestsViewModel(application: Application, repoContainer: RepositoryHolder) :
    AppViewModel(application, repoContainer) {
    /**
     * Holds the state passed to DataEffects when the screen loads its default data.
     */
    public val repository: MutableStateFlow<Data<*>> = emptyDataLiveData()

    /**
     * Saves the signed-in user's profile with the friends auto-confirm flag set to [enabled], as
     * ReferenceDispatcher's kind 23 does; nothing is sent before the profile has loaded. The
     * update's state goes to [repository], whose success reloads the profile.
     */
    public fun setFriendsAutoConfirm(enabled: Boolean) {
        val me = myProfileDetail.value.value as? UserMeV2 ?: return
        val request = UpdateProfileRequest(me.firstname ?: "", enabled, me.gender, me.lastname ?: "", me.about ?: "", me.email ?: "")
        repository.bindSource(repoContainer.profileRepo.updateProfile(request))
    }
}
