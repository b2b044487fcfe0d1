package app.home5

import E0.a_2
import android.content.Context
import app.cache.DataRepository
import app.feed.PagingLoader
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
) : a_2() {

    /**
     * Builds a new events loader for each filter set, with no keyword or category. pagingType 0
     * gives cacheKey() "ActionsPagingSource".
     */
    override fun d(homeFilters: HomeFilters): PagingLoader {
        return TypedPagingSource(cacheRepo, coreApi, coreRepo, locationRepo, null, null, context, homeFilters)
    }
}
