/*
 * Toggles a category selection and pushes the matching category filter to the view model. run()
 * flips the selection between targetId and -1 and jumps the list to its top. It then sets or
 * clears the filter field for the view model's current display mode, launching applyFilters in
 * viewModelScope so the update runs apart from the caller's coroutine.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.viewModelScope
import cz.ixderen.arthur.data.model.Category
import kotlinx.coroutines.launch

class CategoryFilterApplier(
    private val targetId: Int,
    private val worker: LazyListState,
    private val viewModel: HomeTabViewModel,
    private val category: Category,
    private val selection: MutableIntState
) {
    suspend fun run() {
        // Selecting the already selected category clears the selection.
        val previous = selection.intValue
        // Tapping the same id clears: previous 3 and targetId 3 gives -1, while previous 3 and
        // targetId 5 gives 5.
        selection.intValue = if (targetId == previous) -1 else targetId
        worker.scrollToItem(0)

        val current = selection.intValue
        val displayMode = viewModel.category

        if (current != -1) {
            // The filter takes category.id, not targetId; any display mode other than these three
            // changes no filters.
            val filters = when (displayMode) {
                "event_action" -> viewModel.filters.copy(actionsCategoryId = category.id)
                "track" -> viewModel.filters.copy(tracksCategoryId = category.id)
                "place" -> viewModel.filters.copy(placesCategoryId = category.id)
                else -> null
            }

            if (filters != null) {
                viewModel.viewModelScope.launch { viewModel.applyFilters(filters) }
            }
        } else {
            // Clearing nulls only the current mode's field, so the other modes' category filters
            // keep their values.
            val filters = when (displayMode) {
                "event_action" -> viewModel.filters.copy(actionsCategoryId = null)
                "track" -> viewModel.filters.copy(tracksCategoryId = null)
                "place" -> viewModel.filters.copy(placesCategoryId = null)
                else -> null
            }

            if (filters != null) {
                viewModel.viewModelScope.launch { viewModel.applyFilters(filters) }
            }
        }
    }
}
