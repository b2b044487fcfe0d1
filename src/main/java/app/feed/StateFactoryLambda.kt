/*
 * Parameterless factory whose kind picks the result: kind 0 gives a new mutable int state at 0,
 * kind 1 gives the plain Int 5, and any other kind gives a new mutable Boolean state at false.
 * Each call creates a fresh state object.
 */
package app.feed

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

class StateFactoryLambda(
    private val kind: Int
) : () -> Any? {
    companion object {
        val ZERO = StateFactoryLambda(0)
        val FIVE = StateFactoryLambda(1)
        val FALSE_STATE = StateFactoryLambda(2)
        val FALSE_STATE_ALT = StateFactoryLambda(3)
    }

    override operator fun invoke(): Any? {
        val result: Any? = when (kind) {
            0 -> mutableIntStateOf(0)
            1 -> 5
            2 -> mutableStateOf(false)
            else -> mutableStateOf(false)
        }
        return result
    }
}
