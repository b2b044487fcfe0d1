/*
 * Supplies the paging factory for home places: each call to createPagingSource builds a new
 * TypedPagingSource from the shared cache, API, location tracker and context plus the given
 * filters, with null as its last argument.
 */
package app.home2

import android.content.Context
import app.compose.PagingSourceFactory
import app.feed.PagingLoader
import app.home5.TypedPagingSource
import app.location.LocationTracker
import cz.ixderen.arthur.data.cache.CacheRepo
import cz.ixderen.arthur.data.model.local.HomeFilters
import network.CoreApi

class HomePlacesFlowSource(
    val cacheRepo: CacheRepo,
    val locationRepo: LocationTracker,
    val coreApi: CoreApi,
    val context: Context
) : PagingSourceFactory() {

    override fun createPagingSource(homeFilters: HomeFilters): PagingLoader {
        return TypedPagingSource(
            cacheRepo,
            coreApi,
            locationRepo,
            context,
            homeFilters,
            null
        )
    }

}
