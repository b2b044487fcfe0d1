package app.ui.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.dialogs.ConfirmationDialog
import cz.ixderen.arthur.R

/** A detail screen's busy dialog: a spinner while [visible]; dismissing it calls [onDismiss]. */
@Composable
fun LoadingDialog(visible: Boolean, onDismiss: () -> Unit) {
    if (visible) {
        Dialog(onDismissRequest = onDismiss) {
            Box(Modifier.padding(24.dp)) { CircularProgressIndicator() }
        }
    }
}

/** Asks [title] about [text]: yes runs [onConfirm], no or a dismiss runs [onDismiss]. */
@Composable
fun ConfirmDialog(onDismiss: () -> Unit, title: String, text: String, onConfirm: () -> Unit) {
    ConfirmationDialog(
        title = title,
        text = text,
        confirmText = stringResource(R.string.yes),
        dismissText = stringResource(R.string.no),
        onResult = { confirmed -> if (confirmed) onConfirm() else onDismiss() },
    )
}
