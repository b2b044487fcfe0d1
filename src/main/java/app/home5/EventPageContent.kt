/*
 * Adapts an event row to the paged list's item signature: invoke draws ActionItemRow for action
 * items through runComposable on the caller's Composer.
 */
package app.home5

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.compose.runComposable
import cz.ixderen.arthur.data.model.local.ListItemContainer

/** One item of the home's events page (UiHelpers.setupNavigationHost): an event's row. */
class EventPageContent(private val navController: NavHostController) : (Int, ListItemContainer, Composer, Int) -> Unit {
    override fun invoke(index: Int, item: ListItemContainer, composer: Composer, changed: Int) {
        // Items of any other type draw nothing.
        if (item is ListItemContainer.ActionItem) runComposable(composer, 0) { ActionItemRow(item, navController) }
    }
}
