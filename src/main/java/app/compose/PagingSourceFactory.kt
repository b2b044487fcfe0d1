package app.compose

import app.feed.PagingLoader
import cz.ixderen.arthur.data.model.local.HomeFilters

/**
 * Builds the paging source of one home page (places, events, tracks, games) for the home filters
 * in force; app/di/DependencyProvider provides one factory for each page.
 */
abstract class PagingSourceFactory {
    abstract fun createPagingSource(homeFilters: HomeFilters): PagingLoader
}
