package app.settings.nav

import android.app.Application
import app.flow.loadDefaultData
import app.repo.RepositoryHolder
import app.ui2.CachedViewModel
import network.ProfileApi

class ProfileViewModel(
    application: Application,
    repoContainer: RepositoryHolder,
    profileApi: ProfileApi,
) : CachedViewModel(application, repoContainer, profileApi) {
    val profileFlow = this.loadDefaultData()

    val followEvents = this.loadDefaultData()

    /**
     * Stays -1 until an index is chosen, and getSourceType returns it unchanged.
     */
    var selectedIndex = -1

    override fun getSourceType(): Int = selectedIndex
}
