/*
 * Presents a yes/no prompt on top of a Material 3 AlertDialog. All three ways out (either button
 * or an outside tap or back press) end in the single Boolean callback, so the caller handles
 * closing and any follow-up in one place.
 */
package app.ui.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Asks [title]/[text]; [onResult] gets true for the confirm button, false for dismiss or cancel. */
@Composable
fun ConfirmationDialog(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    confirmText: String,
    dismissText: String,
    onResult: (Boolean) -> Unit
) {
    // The dialog does not hide itself. It stays on screen until the caller stops composing it,
    // normally from inside onResult.
    AlertDialog(
        onDismissRequest = { onResult(false) },
        confirmButton = { TextButton(onClick = { onResult(true) }) { Text(confirmText) } },
        modifier = modifier,
        dismissButton = { TextButton(onClick = { onResult(false) }) { Text(dismissText) } },
        title = { Text(title) },
        text = { Text(text) }
    )
}
