package app.home4

import app.ui2.CachedViewModel
import cz.ixderen.arthur.data.model.local.Location
import network.ProfileApi

// type 0 loads the places page, any other type loads the posts page
class PageLoader(
    private val viewModel: CachedViewModel,
    private val type: Int,
) : suspend (Int, Int, Location?) -> Any? {

    /**
     * location is never used; both branches page by viewModel.index() with the given page and
     * pageSize.
     */
    override suspend operator fun invoke(
        page: Int,
        pageSize: Int,
        location: Location?
    ): Any? {
        return when (type) {
            0 -> (viewModel.categoryType as ProfileApi).getService().getProfileHomePage(
                viewModel.getSourceType(),
                page,
                pageSize
            )
            else -> {
                val index = viewModel.getSourceType()
                (viewModel.categoryType as ProfileApi).getService().getUserPosts(index, page, pageSize)
            }
        }
    }
}
