package app.home.ui

import android.app.Application
import app.feed.PageCacheBase
import app.lambdas.SourceFactoryLambda
import app.navigation.AppViewModel
import app.paging.PagingConfig
import app.paging.pager.Pager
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
     * Current page source. A refresh cancels and invalidates it.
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
    val pager: Pager

    init {
        val config = PagingConfig(
            20,
            5,
            20,
            52
        )
        // Sources are produced through SourceFactoryLambda bound to this view model.
        pager = Pager(config, 1, SourceFactoryLambda(this, 7))
    }

    /**
     * Creates the paged data source for [query] and [page].
     */
    public abstract fun createRequest(query: String?, page: Int?): PageCacheBase
}
