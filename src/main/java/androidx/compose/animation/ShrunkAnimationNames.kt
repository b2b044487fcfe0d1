package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.compose.runComposable

/* Maps the compiled build's shrunk name of animation's AnimatedVisibility (class a_2 of this package) onto it. */
object a_2 {
    /** AnimatedVisibility of [content] (a composable lambda on its scope), with the default modifier and transitions. */
    fun d(visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, 0) {
            AnimatedVisibility(visible, modifier ?: Modifier) { content(this, currentComposer, 0) }
        }
}
