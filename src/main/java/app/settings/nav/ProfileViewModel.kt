package app.settings.nav

import android.app.Application
import app.repo.RepositoryHolder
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
}
