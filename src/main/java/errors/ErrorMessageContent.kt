/*
 * Shows the form's error text as the content of an animated-visibility block. It reads the current
 * value of message each time it is invoked, so when message changes the Text is recomposed with
 * the new text.
 */
package errors

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.theme.AppSpacing

/** The form's error (a missing position), shown under its map preview while it has text. */
class ErrorMessageContent(private val message: MutableState<String>, private val kind: Int) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    /**
     * The AnimatedVisibilityScope is not used. The composer and changed flags go to runComposable
     * together with the Text body.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = runComposable(composer, changed) {
        // Reading message.value here subscribes the composition to that state, so a new error
        // recomposes this line. The colour comes from the theme's error colour.
        Text(message.value, Modifier.padding(horizontal = AppSpacing.horizontal), color = MaterialTheme.colorScheme.error)
    }
}
