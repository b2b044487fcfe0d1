/*
 * Pairs a PasswordState with an initial value and keeps a Compose state, seeded with that value,
 * which updateValue overwrites; equality, hashing and text use only the two constructor values.
 */
package app.cache2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class DataInputState(
    val inputState: PasswordState,
    val initialValue: Any?,
) {
    /**
     * Composables reading this value recompose after updateValue writes to it.
     */
    val state: MutableState<Any?> = mutableStateOf(
        this.initialValue,
    )

    fun updateValue(newValue: Any?) {
        this@DataInputState.state.value = newValue
    }

    /**
     * The current state value is ignored, so two instances stay equal after updateValue changes
     * one of them.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is app.cache2.DataInputState) {
            return false
        }

        val otherState: app.cache2.DataInputState = other
        if (!(this.inputState == otherState.inputState)) {
            return false
        }
        if (!(this.initialValue == otherState.initialValue)) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        var result: Int = this.inputState.hashCode()
        result = result * 31 + (this.initialValue?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "DataInputState(inputState=" + this.inputState + ", initialValue=" + this.initialValue + ")"
    }
}
