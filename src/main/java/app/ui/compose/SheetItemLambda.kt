// Written from its callers (ComposeContentLambda's sign-in sheet): the compiled build's body is not in the tree.
package app.ui.compose

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The sign-in sheet's button action (kind 2), as ProfileUiHelpers.renderDismissableSheet runs it:
 * hides [sheet], then runs [onDismiss] and leaves the screen.
 */
class SheetItemLambda(val scope: CoroutineScope, val sheet: SheetState, val navController: NavController, val onDismiss: () -> Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        scope.launch { sheet.hide() }.invokeOnCompletion {
            onDismiss()
            navController.popBackStack()
        }
    }
}
