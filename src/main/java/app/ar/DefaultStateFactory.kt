/*
 * Builds a new Compose state on each call, so the shared instances never share a value; kind picks
 * the initial value: int 0, float 0, true, an empty string, or false for any other kind.
 */
package app.ar

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

class DefaultStateFactory(private val kind: Int) : Function0<Any> {
    companion object {
        val zeroIntState = DefaultStateFactory(0)
        val zeroFloatState = DefaultStateFactory(1)
        val trueState = DefaultStateFactory(2)
        val emptyStringState = DefaultStateFactory(3)
        val falseState = DefaultStateFactory(4)
    }

    override operator fun invoke(): Any =
        when (kind) {
            0 -> mutableIntStateOf(0)
            1 -> mutableFloatStateOf(0f)
            2 -> mutableStateOf(true)
            3 -> mutableStateOf("")
            else -> mutableStateOf(false)
        }
}
