/*
 * Provides two small screen pieces: a title that always stretches to the full width in the given
 * style, and a message dialog with a single OK button.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import cz.ixderen.arthur.R

/** A screen's big title. */
@Composable
fun ScreenTitle(modifier: Modifier, text: String, style: TextStyle) = Text(text, modifier.fillMaxWidth(), style = style)

/** A message with an OK button; [onDismiss] runs when it closes. */
@Composable
fun MessageDialog(title: String?, text: String, onDismiss: () -> Unit) {
    // Both tapping OK and dismissing from outside call onDismiss, so the caller must hide the
    // dialog there. A null title leaves out the title slot entirely.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
        title = title?.let { { Text(it) } },
        text = { Text(text) },
    )
}
