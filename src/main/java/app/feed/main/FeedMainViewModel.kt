package app.feed.main

import android.app.Application
import app.cache.ProfileIdSuspendLambda
import app.follow.ProfileListViewModel
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.cache.CacheConfig

/**
 * Caches the followers of a given user (FeatureFactory's 21, beside the followings' Aa.b): the
 * first tab of the follower lists.
 */
class FeedMainViewModel(application: Application, repoContainer: RepositoryHolder) : ProfileListViewModel(application, repoContainer) {
    override fun load(userId: Int) {
        val profileRepo = repoContainer.profileRepo
        // invalidate drops the same key, for example "followers_for_42".
        state.bindSource(profileRepo.cachedFlow("followers_for_$userId", CacheConfig.Runtime, ProfileIdSuspendLambda(profileRepo, userId, null, 2)))
    }

    override fun invalidate(userId: Int) = repoContainer.cacheRepo.removeData("followers_for_$userId")
}
