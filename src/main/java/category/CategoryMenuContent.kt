/*
 * Wraps the category dropdown as a ColumnScope content lambda. The constructor captures the
 * categories' data, the retry action, the input field, and the selection and open states. Each
 * invocation passes them to the menu on the caller's composer.
 */
package category

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.action.CategoryDropdownMenu
import app.cache2.DataInputState
import app.compose.runComposable
import cz.ixderen.arthur.data.model.Category
import cz.ixderen.arthur.data.model.local.Data

/** The place form's category menu (app.action's CategoryDropdownMenu), as its dropdown's content lambda. */
class CategoryMenuContent(
    private val categoriesData: Data<*>,
    private val onRetry: () -> Unit,
    private val field: DataInputState,
    private val selected: MutableState<*>,
    private val expanded: MutableState<Boolean>,
) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = runComposable(composer, changed) {
        // The unchecked cast assumes the caller's state holds a Category or null. Because of
        // generic erasure, the cast itself checks nothing at run time.
        with(scope) { CategoryDropdownMenu(categoriesData, onRetry, selected as MutableState<Category?>, field, expanded, 0) }
    }
}
