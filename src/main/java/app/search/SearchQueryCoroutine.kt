/*
 * Starts a search when searchRequested is true and the query is not blank. It asks the core
 * repository for a cached flow, backed by a SearchResultsLoader, and binds that flow to the view
 * model's searchResults. Then it clears the request flag.
 */
package app.search

import androidx.compose.runtime.MutableState
import app.cache.SearchResultsLoader
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Location
import kotlinx.coroutines.CoroutineScope

/** Starts a search for the current query once one has been requested. */
class SearchQueryCoroutine(
    val viewModel: SearchViewModel,
    val searchRequested: MutableState<Boolean>,
    val query: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (searchRequested.value) {
            // A blank query skips everything, so searchRequested stays true.
            if (query.value.isNotBlank()) {
                val value = query.value
                val repository = viewModel.repoContainer.coreRepo
                // The cast throws unless locationDataFlow currently holds a Location.
                val location = viewModel.locationDataFlow.value as Location
                // For example, the query "pizza" gives the key "search_query_pizza", so identical
                // queries use the same key.
                val key = "search_query_" + value
                val results = repository.cachedFlow(
                    key,
                    CacheConfig.Runtime,
                    SearchResultsLoader(repository, location, value, null)
                )
                viewModel.run { viewModel.searchResults.bindSource(results) }

                // The flag is cleared only after binding succeeds, so a throw above leaves it set.
                searchRequested.value = false
            }
        }
    }
}
