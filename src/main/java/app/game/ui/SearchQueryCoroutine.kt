/*
 * Starts a group search for the current query and binds its result flow into the view model's
 * searchResults. Both states are read once per run, so a changed query takes effect only when the
 * coroutine runs again.
 */
package app.game.ui

import androidx.compose.runtime.MutableState
import cz.ixderen.arthur.data.cache.CacheConfig
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a cached search for the current query while searching is active and the query is not blank.
 */
class SearchQueryCoroutine(
    private val viewModel: GroupViewModel,
    private val groupId: Int,
    private val isSearching: MutableState<Boolean>,
    private val searchQuery: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When search is inactive or the query is blank nothing happens, and whatever
        // searchResults already holds stays bound.
        if (isSearching.value) {
            if (!searchQuery.value.isBlank()) {
                val query = searchQuery.value
                val groupRepo = viewModel.repoContainer.groupsRepo
                // The key includes query and group, so query "ann" in group 7 gives
                // "search_ann_in_7_page_1"; the page number in the key matches the last argument
                // passed to search.
                val results = groupRepo.cachedFlow(
                    "search_" + query + "_in_" + groupId + "_page_1",
                    CacheConfig.Runtime,
                ) { groupRepo.groupsApi.getService().search(groupId, query, 20, 1) }
                viewModel.run { viewModel.searchResults.bindSource(results) }
            }
        }
    }
}
