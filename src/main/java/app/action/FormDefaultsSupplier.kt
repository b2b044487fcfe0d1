/*
 * Supplies a fixed default value on each call, chosen by mode, and offers a shared companion
 * instance for each mode.
 */
package app.action

import androidx.compose.runtime.mutableStateOf

// Modes 0 and 1 supply initial flag states, the other modes drawable resource ids.
class FormDefaultsSupplier(private val mode: Int) : () -> Any? {
    /**
     * Modes 0 and 1 create a new MutableState on every call, so callers never share one flag;
     * modes 4, 5 and any other mode return the same id.
     */
    override fun invoke(): Any = when (mode) {
        0 -> mutableStateOf(false)
        1 -> mutableStateOf(true)
        2 -> 2131231137
        3 -> 2131231009
        4 -> 2131231025
        else -> 2131231025
    }

    companion object {
        val DEFAULT_FALSE = FormDefaultsSupplier(0)
        val DEFAULT_TRUE = FormDefaultsSupplier(1)
        val ICON_FIRST = FormDefaultsSupplier(2)
        val ICON_SECOND = FormDefaultsSupplier(3)
        val ICON_THIRD = FormDefaultsSupplier(4)
        val ICON_FOURTH = FormDefaultsSupplier(5)
    }
}
