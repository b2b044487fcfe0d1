package app.settings.nav

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.ProfileResponse
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.ui2.CachedViewModel
import network.ProfileApi

class ProfileViewModel(
    application: Application,
    repoContainer: RepositoryHolder,
    profileApi: ProfileApi,
) : CachedViewModel(application, repoContainer, profileApi) {
    val profileFlow = this.emptyDataLiveData()

    val followEvents = this.emptyDataLiveData()

    /**
     * Stays -1 until an index is chosen, and getSourceType returns it unchanged.
     */
    var selectedIndex = -1

    override val sourceType: Int get() = selectedIndex

    /** Whether a user is signed in. */
    fun loggedInFlow(): StateFlow<Boolean> = sessionFlow

    /** Shows the profile of [userId]: its header, and its places and posts in the pages that page through [sourceType]. */
    fun loadProfile(userId: Int) {
        selectedIndex = userId
        profileFlow.bindSource(repoContainer.profileRepo.observeProfile(userId))
    }

    /** The places of user [userId] into [profileFlow], for the user's map. */
    fun fetchLocationPaging(userId: Int) {
        selectedIndex = userId
        profileFlow.bindSource(repoContainer.profileRepo.cachedFlow("user_places_map_$userId", CacheConfig.NoCache) { repoContainer.profileRepo.loadUserPlaces(userId) })
    }

    /** The signed-in user's own profile. */
    fun loadMyProfile() = loadProfile(repoContainer.preferencesRepo.prefs.getInt("PROFILE_ID", -1))

    /**
     * The follow button of the profile that [listState] holds: follows its user while not followed,
     * otherwise stops following (or asking to); [followEvents] shows the request, and its answer, the
     * profile with its new follow status, is shown. Without a session ([isReady] false) nothing is sent.
     */
    fun onRefresh(isReady: MutableState<Boolean>, listState: MutableState<*>) {
        val profile = (listState.value as Data<*>?)?.value as ProfileResponse? ?: return
        if (!isReady.value) return
        val request = followStatusFlow(profile.followStatus ?: "no", profile.profile.id, "")
        viewModelScope.launch {
            request.collect {
                followEvents.value = it
                if (it.isSuccess()) profileFlow.value = it
            }
        }
    }
}
