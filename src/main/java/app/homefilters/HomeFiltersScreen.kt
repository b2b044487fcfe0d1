// Maps the compiled build's made-up holder of the home filters' form (app.search.ComposableContentLambda's tag 23,
// its restart) onto screens.ScreenComposables.filtersForm, whose save the view model stores (HomeViewModel.saveFilters).
package app.homefilters

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.compose.runComposable
import app.homefiltersmodel.HomeFiltersViewModel
import cz.ixderen.arthur.data.model.local.HomeFilters
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import screens.ScreenComposables

object HomeFiltersScreen {
    /** The filters' form over [filters]; saving stores the edited copy through [viewModel]. */
    fun content(modifier: Modifier, filters: HomeFilters, viewModel: HomeFiltersViewModel, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            ScreenComposables.filtersForm(modifier, filters) { edited ->
                viewModel.viewModelScope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { viewModel.saveFilters(edited as HomeFilters, it) } }
            }
        }
}
