package app.cache

import android.content.Context
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.cache.CacheRepo
import network.GroupsApi

/**
 * groupsApi is public so GroupsPageLoader can fetch pages through this repository.
 */
class GroupsRepository(cacheRepo: CacheRepo, context: Context, val groupsApi: GroupsApi) : ApiRepo(cacheRepo, context) {
    /**
     * Observe cached info about groups
     */

        fun observeGroups() = cachedFlow("groups", CacheConfig.Runtime, groupsApi.getService()::getGroups)

    /** The group's members; group screens fetch it through their own cache key. */
    suspend fun getAssignedGroupUsersFlow(groupId: Int) = groupsApi.getService().getGroupDetail(groupId)

    suspend fun deleteSession(sessionId: Int) = groupsApi.getService().deleteSession(sessionId)

    /** Takes the user out of the group, under a key that carries both ids ("remove_7_from_3"). */
    fun removeUser(groupId: Int, userId: Int) = cachedFlow("remove_" + userId + "_from_" + groupId, CacheConfig.NoCache) {
        groupsApi.getService().removeUserFromGroup(groupId, userId)
    }
    }
