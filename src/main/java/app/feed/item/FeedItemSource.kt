package app.feed.item

import android.content.Context
import app.compose.PagingSourceFactory
import app.feed.PagingLoader
import app.home5.TypedPagingSource
import app.location.AuthPreferences
import app.location.LocationTracker
import app.ui.game.GameLoadCoroutine
import cz.ixderen.arthur.data.cache.CacheRepo
import cz.ixderen.arthur.data.model.local.HomeFilters
import network.CoreApi

/**
 * The posts page's sources (app/di/DependencyProvider's slot 29): posts and announcements around
 * the list location, fetched with the device's stored FIREBASE_TOKEN (GameLoadCoroutine's kind 1).
 */
class FeedItemSource(
    val cacheRepo: CacheRepo,
    val locationRepo: LocationTracker,
    val coreApi: CoreApi,
    val preferencesRepo: AuthPreferences,
    val context: Context
) : PagingSourceFactory() {

    /** The posts take no filter; pagingType 3 gives cacheKey() "PostsPagingSourceSource". */
    override fun createPagingSource(homeFilters: HomeFilters): PagingLoader {
        return TypedPagingSource(cacheRepo, locationRepo, "posts_", GameLoadCoroutine(coreApi, preferencesRepo, 1), null, context, "post", 3)
    }
}
