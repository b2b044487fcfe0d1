/*
 * Makes the paging loader for the actions feed out of the given home filters. It sends no keyword
 * or category id, so the TypedPagingSource it builds uses the actions constructor, whose cache key
 * is "ActionsPagingSource".
 */
package app.home5

import android.content.Context
import app.cache.DataRepository
import app.feed.PagingLoader
import app.compose.PagingSourceFactory
import app.location.LocationTracker
import cz.ixderen.arthur.data.cache.CacheRepo
import cz.ixderen.arthur.data.model.local.HomeFilters
import network.CoreApi

class HomeFilterPagingSourceFactory(
    private val cacheRepo: CacheRepo,
    private val locationRepo: LocationTracker,
    private val coreApi: CoreApi,
    private val coreRepo: DataRepository,
    private val context: Context
) : PagingSourceFactory() {

    override fun createPagingSource(homeFilters: HomeFilters): PagingLoader {
        return TypedPagingSource(cacheRepo, coreApi, coreRepo, locationRepo, null, null, context, homeFilters)
    }
}
