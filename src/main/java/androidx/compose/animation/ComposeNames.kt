package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.common.util.composableLambdaOf
import app.compose.runComposable

// Maps the compiled build's shrunk names of this package (AnimatedVisibility, class a_2) onto
// animation's public API, run on the caller's composer.

object a_2 {
    /** AnimatedVisibility(visible, modifier, enter, exit, label, content) in its compiled form. */
    @Suppress("UNCHECKED_CAST")
    fun c(visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, 0) {
            AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility", composableLambdaOf(content))
        }

    /** AnimatedVisibility of [content] (a composable lambda on its scope), with the default modifier and transitions. */
    fun d(visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, 0) {
            AnimatedVisibility(visible, modifier ?: Modifier) { content(this, currentComposer, 0) }
        }
}
