/*
 * Offers Modifier shortcuts for system insets and a single-choice dialog. The dialog writes the
 * chosen option's index into a SelectionHolder, which SelectInputField then displays.
 */
package app.ui.extensions

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.input.SelectionHolder
import androidx.compose.foundation.layout.Column

/**
 * Pads by the navigation bar inset only.
 */
fun Modifier.insetPadding() = navigationBarsPadding()
/**
 * Pads by the on-screen keyboard inset, so content stays above the keyboard while it is open.
 */
fun Modifier.keyboardPadding() = imePadding()

/** While [visible], [holder]'s options; choosing one keeps it and closes ([onDismiss]). */
@Composable
fun SelectionDialog(visible: Boolean, onDismiss: () -> Unit, holder: SelectionHolder) {
    // A hidden dialog composes nothing at all.
    if (!visible) return
    // With an empty confirmButton the dialog has no buttons, so tapping outside or pressing back
    // only closes it and leaves the selection unchanged.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        text = {
            Column {
                // The option's position is stored, not its text, so the index is only meaningful
                // against this same options list.
                holder.options.forEachIndexed { index, option ->
                    TextButton(onClick = { holder.selected.value = index; onDismiss() }) { Text(option) }
                }
            }
        },
    )
}
