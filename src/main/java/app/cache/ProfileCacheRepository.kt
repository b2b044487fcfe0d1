package app.cache

import android.content.Context
import app.ui.compose.ApiRequestCoroutine
import async.Deferred
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.cache.CacheRepo
import cz.ixderen.arthur.data.model.request.UpdateProfileRequest
import network.ProfileApi

class ProfileCacheRepository(
    cacheRepo: CacheRepo,
    context: Context,
    val profileApi: ProfileApi
) : ApiRepo(cacheRepo, context) {
    var isCacheEnabled: Boolean = false
    var isRefreshing: Boolean = false

    fun observeFollowUser(userId: Int): Deferred<*> {
        // The key includes userId, so each user gets a separate entry, for example follow_user_7.
        return cachedFlow("follow_user_$userId", CacheConfig.NoCache) {
            profileApi.getService().followUser(userId)
        }
    }

    fun observeFollowRequests(): Deferred<*> {
        // The key is fixed, so every caller shares one entry under the Runtime config.
        return cachedFlow("follow_requests", CacheConfig.Runtime,
            profileApi.getService()::getRequests
        )
    }

    fun observeProfile(profileId: Int): Deferred<*> {
        // The key embeds profileId, so 7 gives profile_7 and distinct profiles never share an
        // entry.
        return cachedFlow("profile_$profileId", CacheConfig.NoCache) {
            profileApi.getService().getProfile(profileId)
        }
    }

    fun observeMyProfileV2(): Deferred<*> {
        return cachedFlow("my_profile_v2_detail", CacheConfig.Runtime,
            profileApi.getService()::getMyProfileV2
        )
    }

    fun updateProfile(request: UpdateProfileRequest): Deferred<*> {
        // The request and case index 12 are passed to ApiRequestCoroutine, together with this
        // repository.
        return cachedFlow("update_profile", CacheConfig.NoCache, ApiRequestCoroutine(this, request, null, 12))
    }
}
