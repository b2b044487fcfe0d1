package toggles

import androidx.compose.runtime.MutableState

/**
 * A form's menu and option toggles on one flag: kind 22 (a tap on the category input) opens the
 * menu, 23 (its dismissal) closes it, the others (its icon, an option row) flip the flag.
 */
class StateToggle(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = when (kind) {
            22 -> true
            23 -> false
            else -> !state.value
        }
    }
}
