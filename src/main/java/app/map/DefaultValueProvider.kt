/*
 * Factory of fresh MutableState holders: kinds 0 to 2 start at null, and any other kind starts at
 * false. Each invoke builds a new state, so instances share only their kind, not their value.
 */
package app.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class DefaultValueProvider(
    private val kind: Int,
) : () -> MutableState<Any?> {

    override fun invoke(): MutableState<Any?> = when (kind) {
        0, 1, 2 -> mutableStateOf(null)
        else -> mutableStateOf(false)
    }

    companion object {
        val NULL_VALUE = DefaultValueProvider(0)

        val NULL_VALUE_2 = DefaultValueProvider(1)

        val NULL_VALUE_3 = DefaultValueProvider(2)

        val FALSE_VALUE = DefaultValueProvider(3)

        val FALSE_VALUE_2 = DefaultValueProvider(4)
    }
}
