package app.common

import androidx.compose.runtime.MutableState

/** Hides what [state] shows (kind 23: the game detail's sign-in prompt). */
class StateActionLambda(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
