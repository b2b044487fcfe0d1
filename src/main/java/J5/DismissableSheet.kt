package J5

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.dialog.ResetDialog

/**
 * The compiled build's sign-in prompt of a detail (J5's renderDismissableSheet): the app's
 * sign-in dialog, ResetDialog; the content's padding it was laid out in has no use for a dialog.
 */
@Composable
fun renderDismissableSheet(onDismiss: () -> Unit, navController: NavController, paddingValues: PaddingValues) =
    ResetDialog(onDismiss, navController)
