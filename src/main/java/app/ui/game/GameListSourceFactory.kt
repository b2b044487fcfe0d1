/*
 * Builds paging sources for the game list from the current home filters. Each call returns a new
 * TypedPagingSource. It loads pages through a kind-0 GameLoadCoroutine filtered by the filters'
 * tracksCategoryId, and its other arguments are the fixed values shown.
 */
package app.ui.game

import android.content.Context
import app.compose.PagingSourceFactory
import app.cache.DataRepository as CoreRepo
import app.feed.PagingLoader
import app.location.LocationTracker
import network.CoreApi
import app.home5.TypedPagingSource
import cz.ixderen.arthur.data.cache.CacheRepo
import cz.ixderen.arthur.data.model.local.HomeFilters

class GameListSourceFactory(
    val cacheRepo: CacheRepo,
    val locationRepo: LocationTracker,
    val coreApi: CoreApi,
    val coreRepo: CoreRepo,
    val context: Context
): PagingSourceFactory() {

    override fun createPagingSource(homeFilters: HomeFilters): PagingLoader {
        return TypedPagingSource(
            cacheRepo,
            locationRepo,
            "games_",
            GameLoadCoroutine(coreApi, homeFilters.tracksCategoryId, 0),
            null,
            context,
            "game",
            1)
    }
}
