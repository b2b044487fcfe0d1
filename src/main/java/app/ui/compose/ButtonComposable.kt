// Written from its callers (app.search.ComposableContentLambda's tags 1 and 2, their restarts) because the compiled
// build's bodies are not in the tree.
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.compose.runComposable

object ButtonComposable {
    /** [content] on the background of [colors], in [modifier]'s room. */
    fun themedContent(colors: ThemeColors, modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            Box(modifier.background(colors.current.background)) { content.invoke(currentComposer, 0) }
        }

    /** Calls [onResume] and [onPause] on those events of [lifecycle] while this is composed. */
    fun lifecycleContent(lifecycle: Lifecycle, onResume: () -> Any?, onPause: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            val currentOnResume = rememberUpdatedState(onResume)
            val currentOnPause = rememberUpdatedState(onPause)
            DisposableEffect(lifecycle) {
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) currentOnResume.value()
                    if (event == Lifecycle.Event.ON_PAUSE) currentOnPause.value()
                }
                lifecycle.addObserver(observer)
                onDispose { lifecycle.removeObserver(observer) }
            }
        }
}
