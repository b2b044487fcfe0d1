/*
 * Callback that sets dismissState to false on every call.
 */
package app.feed

import androidx.compose.runtime.MutableState

class DismissAction(private val dismissState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        dismissState.value = false
    }
}
