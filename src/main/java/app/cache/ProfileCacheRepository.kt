package app.cache

import android.content.Context
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.cache.CacheRepo
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import cz.ixderen.arthur.data.model.request.UpdateProfileRequest
import cz.ixderen.arthur.data.model.response.FollowRequestsResponse
import cz.ixderen.arthur.data.model.response.ProfileResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import network.ProfileApi

class ProfileCacheRepository(
    cacheRepo: CacheRepo,
    context: Context,
    val profileApi: ProfileApi
) : ApiRepo(cacheRepo, context) {
    var isCacheEnabled: Boolean = false
    var isRefreshing: Boolean = false

    /** The first page of the user's places (UserCacheProvider's "user_places_" flow). */
    suspend fun loadUserPlaces(userId: Int) = profileApi.getService().getProfileHomePage(userId, 1, 20)

    fun observeFollowUser(userId: Int): Flow<Data<ProfileResponse?>> {
        // The key includes userId, so each user gets a separate entry, for example follow_user_7.
        return cachedFlow("follow_user_$userId", CacheConfig.NoCache) {
            profileApi.getService().followUser(userId)
        }
    }

    /**
     * Follows the user [userId] (the profile service's follow call) in this repository's scope:
     * written from its caller (app.dispatch.ReferenceDispatcher kind 16, which drops the result),
     * the compiled build's body is not in the tree.
     */
    fun follow(userId: String) {
        launch { profileApi.getService().followUser(userId.toInt()) }
    }

    fun observeFollowRequests(): Flow<Data<FollowRequestsResponse?>> {
        // The key is fixed, so every caller shares one entry under the Runtime config.
        return cachedFlow("follow_requests", CacheConfig.Runtime,
            profileApi.getService()::getRequests
        )
    }

    fun observeProfile(profileId: Int): Flow<Data<ProfileResponse?>> {
        // The key embeds profileId, so 7 gives profile_7 and distinct profiles never share an
        // entry.
        return cachedFlow("profile_$profileId", CacheConfig.NoCache) {
            profileApi.getService().getProfile(profileId)
        }
    }

    fun observeMyProfileV2(): Flow<Data<UserMeV2?>> {
        return cachedFlow("my_profile_v2_detail", CacheConfig.Runtime,
            profileApi.getService()::getMyProfileV2
        )
    }

    fun updateProfile(request: UpdateProfileRequest): Flow<Data<UserMeV2?>> {
        // The call of ApiRequestCoroutine's case 12, with this repository and the request.
        return cachedFlow("update_profile", CacheConfig.NoCache) { profileApi.getService().updateProfile(request) }
    }
}
