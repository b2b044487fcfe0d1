/*
 * A no-argument callback that shows the dialog tied to the given visibility state.
 */
package app.feed.item

import androidx.compose.runtime.MutableState

class SetDialogVisibleTrueAction(
    private val dialogVisible: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        dialogVisible.value = true
    }
}
