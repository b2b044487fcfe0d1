package app.ui.compose

import androidx.compose.runtime.MutableState
import app.place.ui.PlaceDetailViewModel

/**
 * The place detail's delete, confirmed in its top bar: the loading dialog shows while the place
 * [id] is removed. [kind] is the one its callers pass.
 */
class ScrollLambda(
    private val viewModel: PlaceDetailViewModel,
    private val id: Int,
    private val dialogVisible: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = true
        viewModel.deletePlace(id)
    }
}
