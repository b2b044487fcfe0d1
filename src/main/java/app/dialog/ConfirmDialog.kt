package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dialogs.ConfirmationDialog

/** ConfirmationDialog as the follower rows call it: with a modifier slot (null: none), then the texts and the answer. */
@Composable
fun ConfirmDialog(modifier: Modifier?, title: String, text: String, confirmText: String, dismissText: String, onResult: (Boolean) -> Unit) =
    ConfirmationDialog(modifier ?: Modifier, title, text, confirmText, dismissText, onResult)
