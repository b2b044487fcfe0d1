/*
 * Paged view model whose page requests are TypedPagingSource instances built from the holder's
 * cache, core and location repositories, the application and empty HomeFilters.
 */
package app.home.items

import android.app.Application
import app.home.ui.PagedViewModel
import app.home5.TypedPagingSource
import app.feed.PageCacheBase
import cz.ixderen.arthur.data.model.local.HomeFilters
import network.CoreApi
import app.repo.RepositoryHolder

class HomeViewModelFactory(application: Application, repoContainer: RepositoryHolder, val coreApi: CoreApi) : PagedViewModel(application, repoContainer) {

    /**
     * A null query or page number is passed through to the paging source as it is.
     */
    override fun createRequest(query: String?, pageNumber: Int?): PageCacheBase {
        return TypedPagingSource(repoContainer.cacheRepo, coreApi, repoContainer.coreRepo, repoContainer.locationRepo, query, pageNumber, getApplication(), HomeFilters.empty)
    }
}
