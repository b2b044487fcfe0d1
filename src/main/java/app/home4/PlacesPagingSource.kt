package app.home4

import android.content.Context
import app.feed.HomePagingLoader
import app.location.LocationTracker
import cz.ixderen.arthur.data.cache.CacheRepo

/**
 * The pages of a user's places and tracks (UserCacheProvider's type 1): HomePagingLoader with the
 * profile page loader, its pages tracked under the name the other places sources use.
 */
class PlacesPagingSource(
    cacheRepo: CacheRepo,
    locationRepo: LocationTracker,
    keyPrefix: String,
    api: PageLoader,
    context: Context,
    contentTypes: List<String>,
) : HomePagingLoader(cacheRepo, locationRepo, keyPrefix, api, context, contentTypes) {
    override fun cacheKey(): String = "PlacesPagingSource"
}
