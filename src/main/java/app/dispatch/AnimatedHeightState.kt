// Written from its callers (LoginActionLambda's kind 0, ResizeCoroutineLambda,
// AnimateHeightSuspendLambda, UiActionLambda's kind 0) because the compiled build's body is not in the tree.
package app.dispatch

import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope

/**
 * An expanding card's height: whether it is expanded, the measured card and content heights, and
 * the animated height that its resizes drive in [scope], one at a time ([mutex]).
 */
class AnimatedHeightState(val scope: CoroutineScope) {
    val expandedState = mutableStateOf(false)
    val startOffset = mutableFloatStateOf(0f)
    val cardHeight = mutableFloatStateOf(0f)
    val contentHeight = mutableFloatStateOf(0f)
    val animatedHeight = mutableFloatStateOf(0f)
    val mutex = MutatorMutex()

    fun isExpanded() = expandedState.value
}
