package app.ui.compose

import androidx.compose.runtime.MutableState
import app.chart.TrackViewModel

/** The track detail top bar's delete (kind 6): marks the removal as running and removes the track [objectId]. */
class DetailFabAction(
    private val viewModel: TrackViewModel,
    private val objectId: Int,
    private val removing: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        removing.value = true
        viewModel.removeObject(objectId)
    }
}
