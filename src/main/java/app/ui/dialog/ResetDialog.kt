package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.ui.dialogs.ConfirmationDialog
import cz.ixderen.arthur.R

/** Asks a visitor without a session to sign in; confirming opens the login screen. */
@Composable
fun ResetDialog(onDismiss: () -> Unit, navHostController: NavController) {
    ConfirmationDialog(
        title = stringResource(R.string.sign_in_required_title),
        text = stringResource(R.string.sign_in_required_text),
        confirmText = stringResource(R.string.sign_in),
        dismissText = stringResource(R.string.cancel),
    ) { confirmed ->
        onDismiss()
        if (confirmed) navHostController.navigate("login")
    }
}
