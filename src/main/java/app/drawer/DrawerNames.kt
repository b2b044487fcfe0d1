// Maps the compiled build's made-up holder of app.drawer (DrawerLayoutHelper, which a restart
// lambda calls with its Composer) onto the composables the tree builds under other names.
package app.drawer

import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.ui.dialog.ConfirmDialog

object DrawerLayoutHelper {
    /** The yes/no dialog (app.ui.dialog.ConfirmDialog), app.search.ScreenLambda kind 7. */
    fun ExternalPlaceHost(onDismiss: () -> Unit, title: String, text: String, onConfirm: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer, changed) { ConfirmDialog(onDismiss, title, text, onConfirm) }
}
