package app.ui.compose

import androidx.compose.runtime.MutableState

/** Hides a screen's dialog: its visibility state turns false. [kind] is the one its callers pass. */
class DismissLambda(private val visible: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        visible.value = false
    }
}
