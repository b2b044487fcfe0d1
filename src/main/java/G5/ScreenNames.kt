package G5

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.valueOf
import androidx.navigation.NavHostController
import app.feed.HomeTabViewModel
import app.screen.ScreenFrame
import app.state.SystemBarsController

// Maps the compiled build's shrunk class G5.t_2 onto what it merged: the home pages' frame (app.screen.ScreenFrame), stringResource and the detail's dialogs.

object t_2 {
    /** AppCompatResources.getDrawable. */
    fun D(context: android.content.Context, resId: Int) = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId)

    fun R(id: Int, composer: Composer): String = valueOf(composer) { stringResource(id) }

    /** The loading dialog (app.ui.dialog.LoadingDialog) while [visible]. */
    fun c(visible: Boolean, onDismiss: () -> Any?, composer: Composer, changed: Int, defaults: Int) =
        app.compose.runComposable(composer, 0) { app.ui.dialog.LoadingDialog(visible) { onDismiss() } }

    /** A confirm dialog (app.ui.dialog.ConfirmDialog): its title, text and confirm action. */
    fun f(onDismiss: () -> Any?, title: String, text: String, onConfirm: () -> Any?, composer: Composer, changed: Int) =
        app.compose.runComposable(composer, 0) { app.ui.dialog.ConfirmDialog({ onDismiss() }, title, text) { onConfirm() } }

    fun k(viewModel: HomeTabViewModel, navController: NavHostController, content: Any, flag: Boolean, systemBars: SystemBarsController, category: String, composer: Composer, changed: Int, defaults: Int) =
        ScreenFrame.screenFrame(viewModel, navController, content, flag, systemBars, category, composer, changed, defaults)

    // Written from its caller because the compiled build's body is not in the tree.

    /** A sheet's two choices (ComposeSlotLambda's branch 1): each text a row that runs its action. */
    fun p(modifier: androidx.compose.ui.Modifier?, firstText: String?, secondText: String?, firstAction: (() -> Unit)?, secondAction: (() -> Unit)?, composer: Composer, changed: Int) =
        app.compose.runComposable(composer, changed) {
            androidx.compose.foundation.layout.Column(modifier ?: androidx.compose.ui.Modifier) {
                for ((text, action) in listOf(firstText to firstAction, secondText to secondAction)) {
                    app.components.TextRow(text.orEmpty()) { action?.invoke() }
                }
            }
        }
}
