package app.ui.compose

import androidx.compose.runtime.MutableState
import app.detail.EventActionViewModel

/**
 * The event detail top bar's delete (ObjectEventLambda's kind 1, action kind 2): shows the progress
 * dialog that [dialogState] holds and removes the event [objectId] through [viewModel].
 */
class DetailActionLambda(
    private val viewModel: EventActionViewModel,
    private val objectId: Int,
    private val dialogState: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (dialogState as MutableState<Boolean>).value = true
        viewModel.removeObject(objectId)
    }
}
