package app.lambdas

import androidx.paging.PagingSource
import app.home.ui.PagedViewModel
import cz.ixderen.arthur.data.model.local.ListItemContainer

/**
 * The page-source factory of a paged view model's pager (kind 7): each call builds a new source
 * for the view model's last query and page number and keeps it as the view model's pending
 * source, the one a refresh drops.
 */
class SourceFactoryLambda(val viewModel: PagedViewModel, val kind: Int) : () -> PagingSource<Int, ListItemContainer> {
    override fun invoke(): PagingSource<Int, ListItemContainer> =
        viewModel.createRequest(viewModel.lastQuery, viewModel.pageNumber).also { viewModel.pendingJob = it }
}
