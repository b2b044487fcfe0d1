package app.navigation

import app.home.HomeViewModel
import cz.ixderen.arthur.data.model.local.HomeFilters
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of a view model's flows; [kind] picks what a value sets. Kind 8: the home filters
 * that the settings store emits become the view model's filtersState.
 */
class MultiplexCollector(val viewModel: Any, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            8 -> (viewModel as HomeViewModel).filtersState.value = value as HomeFilters
        }
    }
}
