/*
 * Produces a fresh initial value on each call, chosen by a kind number.
 */
package app.post

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

class StateInitializer(private val stateKind: Int) : () -> Any {
    /**
     * Kind 0 gives Unit, 1 and 2 a false state, 3 to 5 an empty-string state, and every other
     * kind, such as 6, a true state.
     */
    override fun invoke(): Any = when (stateKind) {
        0 -> Unit
        1 -> mutableStateOf(false, structuralEqualityPolicy())
        2 -> mutableStateOf(false, structuralEqualityPolicy())
        3 -> mutableStateOf("", structuralEqualityPolicy())
        4 -> mutableStateOf("", structuralEqualityPolicy())
        5 -> mutableStateOf("", structuralEqualityPolicy())
        else -> mutableStateOf(true, structuralEqualityPolicy())
    }

    /**
     * These shared instances build a new state object on every call, so two users of one constant
     * never share a state.
     */
    companion object {
        val UNIT_INIT = StateInitializer(0)
        val FALSE_STATE_FIRST = StateInitializer(1)
        val FALSE_STATE_SECOND = StateInitializer(2)
        val EMPTY_STRING_FIRST = StateInitializer(3)
        val EMPTY_STRING_SECOND = StateInitializer(4)
        val EMPTY_STRING_THIRD = StateInitializer(5)
        val TRUE_STATE = StateInitializer(6)
    }
}
