/*
 * Supplies a new MutableIntState holding -1 on each invocation; both branches of the id check
 * return the same value, so primary and secondary behave alike.
 */
package app.map4

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

class ConstantIntSupplier(val id: Int) : () -> MutableIntState {

    override fun invoke() : MutableIntState {
        return when (id) {
            0 -> mutableIntStateOf(-1)
            else -> mutableIntStateOf(-1)
        }
    }

    companion object {
        @JvmField
        val primary = ConstantIntSupplier(0)
        @JvmField
        val secondary = ConstantIntSupplier(1)
    }
}
