package app.home.ui

import android.app.Application
import app.feed.PageCacheBase
import app.lambdas.SourceFactoryLambda
import app.navigation.AppViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import cz.ixderen.arthur.data.model.local.ListItemContainer
import app.repo.RepositoryHolder

/**
 * Base ViewModel for paged content.
 */
abstract class PagedViewModel(
	application: Application,
	repoContainer: RepositoryHolder
) : AppViewModel(
	application,
	repoContainer
) {
    /**
     * Current page source. A refresh drops its cached pages and invalidates it.
     */
    @JvmField
    var pendingJob: PageCacheBase? = null

    @JvmField
    var lastQuery: String? = null

    @JvmField
    var pageNumber: Int? = null

    /**
     * Pager starting at page 1.
     */
    @JvmField
    val pager: Pager<Int, ListItemContainer>

    init {
        val config = PagingConfig(
            pageSize = 20,
            prefetchDistance = 5,
            initialLoadSize = 20
        )
        // Sources are produced through SourceFactoryLambda bound to this view model.
        pager = Pager(config, 1, SourceFactoryLambda(this, 7))
    }

    /**
     * Creates the paged data source for [query] and [page].
     */
    public abstract fun createRequest(query: String?, page: Int?): PageCacheBase
}
