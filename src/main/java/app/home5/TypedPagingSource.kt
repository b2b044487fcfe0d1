/*
 * Sets up the shared PagingLoader for one content type. Each type constructor gives the base class
 * a key prefix, a page fetcher, an optional item mapper and an item-type string, and records a
 * pagingType. cacheKey later turns that pagingType into a fixed name.
 */
package app.home5

import android.content.Context
import app.cache.DataRepository
import app.feed.PagingLoader
import app.location.LocationTracker
import app.home2.PlaceCategoryIdMapper
import app.home2.placesFetch
import app.home3.CategoryIdSelector
import cz.ixderen.arthur.data.cache.CacheRepo
import cz.ixderen.arthur.data.model.local.HomeFilters
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.HomePagingResponse
import network.CoreApi
import retrofit2.Response

class TypedPagingSource : PagingLoader {

    // Selects the name returned by cacheKey()
    private val pagingType: Int

    /**
     * Actions: uses prefix "events_", item type "event_action" and no item mapper. Its pagingType
     * of 0 makes cacheKey return "ActionsPagingSource".
     */
    constructor(
        cacheRepo: CacheRepo,
        coreApi: CoreApi,
        coreRepo: DataRepository,
        locationRepo: LocationTracker,
        keyword: String?,
        categoryId: Int?,
        context: Context,
        homeFilters: HomeFilters
    ) : super(cacheRepo, locationRepo, "events_", NearbyPageFetcher(coreApi, homeFilters, keyword, categoryId), null, context, "event_action") {
        pagingType = 0
    }

    /**
     * Tracks: trackCategoryId becomes the fetcher's filterValue, and CategoryIdSelector maps the
     * items. Its pagingType of 4 gives "TracksPagingSource".
     */
    constructor(
        cacheRepo: CacheRepo,
        coreApi: CoreApi,
        locationRepo: LocationTracker,
        coreRepo: DataRepository,
        keyword: String?,
        categoryId: Int?,
        context: Context,
        trackCategoryId: Int?
    ) : super(cacheRepo, locationRepo, "tracks_", NearbyPageFetcher(coreApi, keyword, categoryId, trackCategoryId), CategoryIdSelector, context, "track") {
        pagingType = 4
    }

    /**
     * Places: placesFetch gets the filters and keyword, and PlaceCategoryIdMapper maps the items.
     * Its pagingType of 2 gives "PlacesPagingSource".
     */
    constructor(
        cacheRepo: CacheRepo,
        coreApi: CoreApi,
        locationRepo: LocationTracker,
        context: Context,
        homeFilters: HomeFilters,
        keyword: String?
    ) : super(cacheRepo, locationRepo, "places_", placesFetch(coreApi, homeFilters, keyword), PlaceCategoryIdMapper, context, "place") {
        pagingType = 2
    }

    /** The places loader under the argument names PlaceViewModelFactory (the places' see-all list) gives it. */
    constructor(
        cacheRepo: CacheRepo,
        api: CoreApi,
        locationRepo: LocationTracker,
        filters: HomeFilters,
        context: Context,
        orderBy: String?
    ) : this(cacheRepo, api, locationRepo, context, filters, orderBy)

    /**
     * Takes any prefix, fetcher, mapper and pagingType. The fetcher is cast without a check, so it
     * must really return Response<HomePagingResponse>. Values 1 and 3 reach cacheKey only through
     * this constructor.
     */
    constructor(
        cacheRepo: CacheRepo,
        locationRepo: LocationTracker,
        keyPrefix: String,
        fetcher: suspend (Int, Int, Location) -> Any?,
        itemMapper: ((HomePagingResponse.PagingItem) -> Int?)?,
        context: Context,
        itemType: String,
        pagingType: Int
    ) : super(cacheRepo, locationRepo, keyPrefix, fetcher as suspend (Int, Int, Location) -> Response<HomePagingResponse>, itemMapper, context, itemType) {
        this.pagingType = pagingType
    }

    /**
     * Values outside 0 to 4 fall to the default name. For example, a pagingType of 7 returns
     * "MyPostsPagingSource".
     */
    override fun cacheKey(): String = when (pagingType) {
        0 -> "ActionsPagingSource"
        1 -> "GamesPagingSource"
        2 -> "PlacesPagingSource"
        3 -> "PostsPagingSourceSource"
        4 -> "TracksPagingSource"
        else -> "MyPostsPagingSource"
    }
}
