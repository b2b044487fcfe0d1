// Written from its caller (app.search.ScreenLambda kind 2, the launcher's content), because the
// compiled build's body is not in the tree: what it draws in the launcher's Scaffold's snackbar slot.
package app.components

import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.widgets.CategoryStateHolder

/** The launcher's snackbar host on [state]; [kind] is the compiled lambda's, 7. */
class CategoryBarContent(private val state: CategoryStateHolder, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) { SnackbarHost(state) }
}
