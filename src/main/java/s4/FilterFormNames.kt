// Maps the compiled build's shrunk holder of the home filters' form (s4.w_2.f, as ComposeSlotLambda's
// branch 13 calls it with its Composer) onto screens.ScreenComposables.filtersForm.
package s4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable
import cz.ixderen.arthur.data.model.local.HomeFilters
import screens.ScreenComposables

object w_2 {
    /** The form over [filters] (none while they are null); saving hands the edited copy to [onSave]. */
    fun f(modifier: Modifier, filters: HomeFilters?, onSave: (Any?) -> Any?, composer: Composer, changed: Int) =
        runComposable(composer, changed) { if (filters != null) ScreenComposables.filtersForm(modifier, filters, onSave) }
}
