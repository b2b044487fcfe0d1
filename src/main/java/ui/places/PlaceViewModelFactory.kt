/*
 * Supplies a paged view model for places whose pages come from a TypedPagingSource built on each
 * createRequest call.
 */
package ui.places

import android.app.Application
import app.feed.PageCacheBase
import app.home.ui.PagedViewModel
import app.home5.TypedPagingSource
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.model.local.HomeFilters
import network.CoreApi

class PlaceViewModelFactory(
    application: Application,
    repoContainer: RepositoryHolder,
    val coreApi: CoreApi
) : PagedViewModel(application, repoContainer) {
    override fun createRequest(orderBy: String?, apiParams: Int?): PageCacheBase {
        // Each request starts with empty home filters and the application as context, and passes
        // only the requested orderBy through.
        return TypedPagingSource(
            cacheRepo = repoContainer.cacheRepo,
            api = coreApi,
            locationRepo = repoContainer.locationRepo,
            filters = HomeFilters.empty,
            context = getApplication<Application>(),
            orderBy = orderBy)
    }
}
