/*
 * Profile-list view model that binds its state flow to a cached flow of a user's followed profiles
 * and clears that cache entry on invalidate. Both methods must build the same key: for userId 42
 * each uses "followings_for_42", so changing the prefix in only one of them leaves stale entries.
 */
package Aa;

import app.repo.RepositoryHolder;

import app.cache.ProfileCacheRepository;
import app.cache.ProfileIdSuspendLambda;

import android.app.Application;

import cz.ixderen.arthur.data.cache.CacheConfig;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.follow.ProfileListViewModel;

/**
 * Caches profiles followed by given user.
 */
public final class b extends ProfileListViewModel {
    @Override
    public final void load(final int userId) {
        MutableStateFlow state = this.state;
        ProfileCacheRepository profileRepo = this.getRepoContainer().getProfileRepo();
        this.bindSource(state, profileRepo.cachedFlow("followings_for_" + userId, CacheConfig.Runtime.INSTANCE, new ProfileIdSuspendLambda(profileRepo, userId, null, 3)));
    }

    @Override
    public final void invalidate(final int userId) {
        // Removes the same key that load caches under, so the next load rebuilds the list instead
        // of serving the runtime-cached copy.
        this.getRepoContainer().getCacheRepo().removeData("followings_for_" + userId);
    }

    public b(final Application application, final RepositoryHolder repositories) {
        super(application, repositories);
    }
}
