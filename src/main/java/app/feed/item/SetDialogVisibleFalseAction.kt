/*
 * A no-argument callback that hides the dialog tied to the given visibility state.
 */
package app.feed.item

import androidx.compose.runtime.MutableState

class SetDialogVisibleFalseAction(
    private val dialogVisible: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        dialogVisible.value = false
    }
}
