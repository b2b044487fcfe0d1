package app.ui.compose

import androidx.compose.runtime.MutableState

/** Hands each value it is given to [state]: the AR view's orientation tracker reports its sensor trouble through it. */
class StateSetterLambda(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
