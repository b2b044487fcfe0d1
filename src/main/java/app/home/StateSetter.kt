/*
 * Zero-argument callbacks that each perform one fixed operation on a shared state value, chosen by
 * kind. Most kinds store a constant integer, null or Boolean and return Unit. Kind 14 instead
 * returns the stored Boolean, and kinds 15, 16 and 18 flip it.
 */
package app.home

import composition.MutableValue
import composition.getValue
import composition.setValue
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument callback whose kind picks one fixed write to, or read from, state. Kinds 1 and 6
 * both clear it to null. Kind 11 and every kind above 19 write false.
 * Kinds 10, 12 and 13 stand in StateSetterLibrary.kt (see build-excludes.txt).
 */
class StateSetter(val state: MutableValue, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val integer = 10
                state.setValue(integer)
                return Unit
            }
            1 -> {
                state.setValue(null)
                return Unit
            }
            2 -> {
                val integer = 0
                state.setValue(integer)
                return Unit
            }
            3 -> {
                // Kinds 3 and 7 store the same value 1.
                val integer = 1
                state.setValue(integer)
                return Unit
            }
            4 -> {
                val integer = 7
                state.setValue(integer)
                return Unit
            }
            5 -> {
                val integer = 14
                state.setValue(integer)
                return Unit
            }
            6 -> {
                state.setValue(null)
                return Unit
            }
            7 -> {
                val integer = 1
                state.setValue(integer)
                return Unit
            }
            8 -> {
                val integer = 2
                state.setValue(integer)
                return Unit
            }
            9 -> {
                val integer = 3
                state.setValue(integer)
                return Unit
            }
            11 -> {
                val bool_false = false
                state.setValue(bool_false)
                return Unit
            }
            14 -> {
                // The only kind that returns a value. The cast throws if the state holds null or a
                // non-Boolean, such as an integer written by another kind.
                val value = state.getValue() as Boolean
                return value
            }
            // toggles the stored flag
            15, 16, 18 -> {
                // This cast fails the same way as in kind 14 if the state does not hold a Boolean.
                val value = state.getValue() as Boolean
                state.setValue(!value)
                return Unit
            }
            17, 19 -> {
                val bool_true = true
                state.setValue(bool_true)
                return Unit
            }
            else -> {
                // Besides 11 and kinds above 19, this branch also catches negative kinds and 10,
                // 12 and 13, which have no branch of their own.
                val bool_false = false
                state.setValue(bool_false)
                return Unit
            }
        }
    }
}
