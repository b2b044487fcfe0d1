package app.toggle

import androidx.compose.runtime.MutableState
import app.chart.TrackViewModel
import app.place.ui.CollectLocationCoroutine
import cz.ixderen.arthur.data.model.local.Data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The track detail's visit toggle, called with the track's id and the new visited flag: without a
 * session ([signedIn] false) the sign-in prompt opens; otherwise the visit is sent and its answer
 * collected into [visitState], as the place's toggle (FollowContentLambda kind 5) does.
 */
class ToggleHandler(
    private val scope: CoroutineScope,
    private val signedIn: MutableState<Boolean>,
    private val signInVisible: MutableState<Boolean>,
    private val viewModel: TrackViewModel,
    private val trackId: Int,
    private val visitState: MutableState<Data<*>>,
) : (Int, Boolean) -> Unit {
    override fun invoke(id: Int, visited: Boolean) {
        if (!signedIn.value) {
            signInVisible.value = true
        } else {
            scope.launch { CollectLocationCoroutine(viewModel, id, visited, visitState)(this) }
        }
    }
}
