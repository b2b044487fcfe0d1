/*
 * Zero-argument callback that reads a Transition<EnterExitState>. Kind 0 reports whether the
 * transition rests at PostExit. Any other kind returns the longest duration in nanoseconds among
 * its animations and child transitions.
 */
package app.ui.callbacks2

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition

import kotlin.jvm.internal.Lambda

class ExitCheckLambda(val stateHolder: Transition<EnterExitState>, val kind: Int) : Lambda<Any?>(0), () -> Any? {
     override fun invoke(): Any? {
         return when(kind) {
             0 -> {
                val parentState = stateHolder
                // True only when both the current and the target state are PostExit.
                parentState.currentState == EnterExitState.PostExit && parentState.targetState == EnterExitState.PostExit
             }
             else -> {
                 val state = stateHolder
                 // Starting at 0 means a transition with no animations or children yields 0L. Each
                 // duration can only raise the running maximum.
                 var max = 0L
                 state.animations.forEach { max = max.coerceAtLeast(it.animation.durationNanos) }
                 state.transitions.forEach { max = max.coerceAtLeast(it.totalDurationNanos) }
                 max
             }
        }
     }
}
