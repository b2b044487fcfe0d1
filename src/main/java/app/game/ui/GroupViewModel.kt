/*
 * Holds four data streams for the group screen and fills them from the groups repository:
 * loadGroup binds the member list into groupJob, and leaveGroup binds the removal result into
 * groupData.
 */
package app.game.ui

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.cache.CacheConfig

class GroupViewModel(application: Application, repoContainer : RepositoryHolder) : AppViewModel(application, repoContainer) {

    val groupJob = emptyDataLiveData()
    val groupData = emptyDataLiveData()
    val pendingAction = emptyDataLiveData()
    val searchResults = emptyDataLiveData()

    fun loadGroup(groupId: Int) {
        val repository = repoContainer.groupsRepo
        // Cached under "group_<id>" in the runtime cache, the same key the screen removes before a
        // fresh reload; each call rebinds groupJob to a new flow.
        val flow = repository.cachedFlow(
            "group_$groupId",
            CacheConfig.Runtime
        ) {
            repository.getAssignedGroupUsersFlow(groupId)
        }
        groupJob.bindSource(flow)
    }

    /** Takes the signed-in user out of the group; the result goes to groupData, whose success leaves the screen. */
    fun leaveGroup(groupId: Int) {
        // When no PROFILE_ID is stored, -1 is used and is still passed to removeUser.
        val userId = repoContainer.preferencesRepo.prefs.getInt("PROFILE_ID", -1)
        groupData.bindSource(repoContainer.groupsRepo.removeUser(groupId, userId))
    }

}
