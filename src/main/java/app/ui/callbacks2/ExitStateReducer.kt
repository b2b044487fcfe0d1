/*
 * Two-argument callback chosen by kind. Kind 0 returns a spring spec for IntSize values. Any other
 * kind tests whether a pair of EnterExitState values has settled at PostExit.
 */
package app.ui.callbacks2

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda

class ExitStateReducer(
    arity: Int,
    val kind: Int
) : Lambda<Any?>(arity), (Any?, Any?) -> Any? {

     /**
      * Shared instances: postExitCheck takes the state-pair branch and sizeSpec takes the spring
      * branch.
      */
     companion object {
        val postExitCheck = ExitStateReducer(2, 1)
        val sizeSpec = ExitStateReducer(2, 0)
    }
    
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when(kind) {
            0 -> {
                // Both arguments are cast to IntSize, so other types throw, but neither value
                // affects the returned spec.
                val first = p0 as IntSize
                val second = p1 as IntSize
                spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntSize(1, 1))
            }
            else -> {
                val currentState = p0 as EnterExitState
                val newState = p1 as EnterExitState
                // Example: (Visible, PostExit) gives false, while (PostExit, PostExit) gives true.
                currentState == newState && newState == EnterExitState.PostExit
            }
        }
    }
}
