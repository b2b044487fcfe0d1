/*
 * Supplies the pieces of a hand-drawn yes/no dialog. A no-op dismiss handler swallows dismiss
 * requests, and a content lambda draws the title, the message and two buttons in a Surface. A
 * restart lambda calls AppUtilsScreens.ConfirmDialog again with the arguments it captured. Both
 * the content and the restart match the (Composer, Int) shape that composable lambdas take.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.util.AppUtilsScreens
import app.compose.runComposable

// The pieces of AppUtilsScreens.ConfirmDialog, a yes/no dialog drawn by hand.

/** What the dialog does on a dismiss request: nothing, it answers only through its buttons. */
object ConfirmDialogDefaults {
    /**
     * It is held in an object, so every caller passes the same lambda instance.
     */
    val dismissHandler: () -> Unit = {}
}

/** The dialog's content: [title], [content], and the buttons that answer [onButton] (false, true). */
class ConfirmDialogContent(
    private val title: String,
    private val content: String,
    private val onButton: (Boolean) -> Unit,
    private val negativeText: String,
    private val positiveText: String,
) : (Composer, Int) -> Unit {
    /**
     * runComposable receives the caller's changed flags and runs the body inside the composer.
     */
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        Surface(shape = AlertDialogDefaults.shape, color = AlertDialogDefaults.containerColor) {
            Column(Modifier.padding(24.dp)) {
                Text(title, style = MaterialTheme.typography.headlineSmall)
                Text(content, Modifier.padding(top = 16.dp), style = MaterialTheme.typography.bodyMedium)
                // With Arrangement.End both buttons sit at the right edge, and the positive button
                // comes last, so it is the rightmost one.
                Row(Modifier.fillMaxWidth().padding(top = 24.dp), horizontalArrangement = Arrangement.End) {
                    // The negative button reports false, and the one after it reports true.
                    TextButton(onClick = { onButton(false) }) { Text(negativeText) }
                    TextButton(onClick = { onButton(true) }) { Text(positiveText) }
                }
            }
        }
    }
}

/** Restarts ConfirmDialog with the same arguments. */
class ConfirmDialogRestart(
    private val modifier: Modifier,
    private val title: String,
    private val content: String,
    private val positiveText: String,
    private val negativeText: String,
    private val onButton: (Boolean) -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Unlike ConfirmDialogContent, positiveText is passed before negativeText, in ConfirmDialog's
     * order. The captured changed value gets its lowest bit set before it goes to E0.q_2.W, and
     * composerChanged is not read.
     */
    override fun invoke(composer: Composer, composerChanged: Int) =
        AppUtilsScreens.ConfirmDialog(modifier, title, content, positiveText, negativeText, onButton, composer, E0.q_2.W(changed or 1))
}
