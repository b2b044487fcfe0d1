/*
 * Builds the home feed's paging loader from the current filters. Each call to createPagingSource
 * makes a new TypedPagingSource. It hands that source the shared cache, API client, location
 * tracker, data repository and context, plus the filters' track category id and difficulty.
 */
package app.home3

import android.content.Context
import app.cache.DataRepository
import app.compose.PagingSourceFactory
import app.home5.TypedPagingSource
import app.location.LocationTracker
import app.feed.PagingLoader
import cz.ixderen.arthur.data.cache.CacheRepo
import cz.ixderen.arthur.data.model.local.HomeFilters
import cz.ixderen.arthur.data.model.response.HomePagingResponse
import network.CoreApi

class HomeFeedFactory(
    private val cacheRepo: CacheRepo,
    private val locationRepo: LocationTracker,
    private val coreApi: CoreApi,
    private val coreRepo: DataRepository,
    private val context: Context
) : PagingSourceFactory() {
    /**
     * The arguments are positional, so their order must match the TypedPagingSource parameters;
     * the fifth one is always null here.
     */
    override fun createPagingSource(homeFilters: HomeFilters): PagingLoader  = TypedPagingSource(
        cacheRepo,
        coreApi,
        locationRepo,
        coreRepo,
        null,
        homeFilters.tracksCategoryId,
        context,
        homeFilters.trackDifficultly
    )
}
