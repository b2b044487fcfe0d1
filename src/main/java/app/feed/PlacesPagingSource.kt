/*
 * Pages a user's places and tracks through HomePagingLoader, changing only the cache key it
 * reports.
 */
package app.feed

import android.content.Context
import app.home4.PageLoader
import app.location.LocationTracker
import cz.ixderen.arthur.data.cache.CacheRepo

/** A user's places and tracks, page by page (UserCacheProvider's type 1). */
class PlacesPagingSource(
    cacheRepo: CacheRepo,
    locationRepo: LocationTracker,
    keyPrefix: String,
    api: PageLoader,
    context: Context,
    contentTypes: List<String>,
) : HomePagingLoader(cacheRepo, locationRepo, keyPrefix, api, context, contentTypes) {
    /**
     * The same constant for every instance, whatever keyPrefix or contentTypes it is given.
     */
    override fun cacheKey(): String = "PlacesPagingSource"
}
