package V5

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Shape

/* Maps the compiled build's shrunk name of ui's draw modifiers (V5.b) onto the library. */
object b {
    fun p(modifier: Modifier, shape: Shape) = modifier.clip(shape)

    fun K(modifier: Modifier) = modifier.clipToBounds()

    /** Modifier.imePadding: the comment field stays above the keyboard. */
    fun C(modifier: Modifier) = modifier.imePadding()

    /** Modifier.navigationBarsPadding. */
    fun E(modifier: Modifier) = modifier.navigationBarsPadding()
}

// ---- app.resultutil.AppScreens' home header: foundation-layout's window insets paddings, merged
// into this class.

/** Modifier.statusBarsPadding: the header's row clears the status bar. */
fun b.I(modifier: Modifier) = modifier.statusBarsPadding()

// ---- app.resultutil.AppScreens' missing-profile-data form.

/** While [visible], the choice's options (SelectionDialog); choosing one keeps its label in the field's text, checked, and closes ([onDismiss]). */
fun b.d(visible: Boolean, onDismiss: () -> Any?, field: J9.b, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.compose.runComposable(composer, 0) {
        val context = androidx.compose.ui.platform.LocalContext.current
        app.ui.extensions.SelectionDialog(visible, {
            field.holder.selected.value?.let { field.a.text.value = field.holder.options[it] }
            field.a.error_field = app.cache2.TextValidator(true, 1).validate(context, field.a.text.value)
            onDismiss()
        }, field.holder)
    }
