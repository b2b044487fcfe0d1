package app.home4

import app.feed.HomePagingLoader

/** The pages of a user's places and tracks (HomePagingLoader on the profile's PageLoader). */
class PlacesPagingSource(
    cacheRepo: cz.ixderen.arthur.data.cache.CacheRepo,
    locationRepo: app.location.LocationTracker,
    keyPrefix: String,
    api: PageLoader,
    context: android.content.Context,
    contentTypes: List<String>,
) : HomePagingLoader(cacheRepo, locationRepo, keyPrefix, api, context, contentTypes) {
    override fun cacheKey(): String = "PlacesPagingSource"
}
