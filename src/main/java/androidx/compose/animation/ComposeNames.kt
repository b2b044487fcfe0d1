package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.common.util.composableLambdaOf
import app.compose.runComposable

// Maps the compiled build's shrunk names of this package onto animation's public API, run on the
// caller's composer.

object a_2 {
    /** AnimatedVisibility(visible, modifier, enter, exit, label, content) in its compiled form. */
    @Suppress("UNCHECKED_CAST")
    fun c(visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, 0) {
            AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility", composableLambdaOf(content))
        }
}
