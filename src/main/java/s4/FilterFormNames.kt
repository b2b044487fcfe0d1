// Maps the compiled build's shrunk holder of the home filters' form (s4.w_2.f, as ComposeSlotLambda's
// branch 13 calls it with its Composer) onto screens.ScreenComposables.filtersForm.
package s4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import app.compose.runComposable
import cz.ixderen.arthur.data.model.local.HomeFilters
import screens.ScreenComposables

object w_2 {
    /** The form over [filters] (none while they are null); saving hands the edited copy to [onSave]. */
    fun f(modifier: Modifier, filters: HomeFilters?, onSave: (Any?) -> Any?, composer: Composer, changed: Int) =
        runComposable(composer, changed) { if (filters != null) ScreenComposables.filtersForm(modifier, filters, onSave) }

    /**
     * The comment field (ComposeUiUtils.showGalleryItem): an outlined text field of [value] with its
     * [hint]; the set bits of [defaults] keep the last three arguments' defaults.
     */
    fun b(
        modifier: Modifier, value: String, onValueChange: (Any?) -> Any?, hint: String, minLines: Int, enabledDefault: Boolean,
        unused: Int, unusedToo: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, 0) {
        OutlinedTextField(value, { onValueChange(it) }, modifier, placeholder = { Text(hint) }, minLines = minLines)
    }
}
