package app.home4

import app.ui2.CachedViewModel
import cz.ixderen.arthur.data.model.local.Location

// type 0 loads the places page, any other type loads the posts page
class PageLoader(
    private val viewModel: CachedViewModel,
    private val type: Int,
) : suspend (Int, Int, Location?) -> Any? {

    /**
     * location is never used; both branches page by viewModel.sourceType with the given page and
     * pageSize.
     */
    override suspend operator fun invoke(
        page: Int,
        pageSize: Int,
        location: Location?
    ): Any? {
        return when (type) {
            0 -> viewModel.api.getService().getProfileHomePage(
                viewModel.sourceType,
                page,
                pageSize
            )
            else -> {
                val index = viewModel.sourceType
                viewModel.api.getService().getUserPosts(index, page, pageSize)
            }
        }
    }
}
