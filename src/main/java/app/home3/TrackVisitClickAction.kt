/*
 * Click handler for a track's visit control. It either opens a dialog or starts observing the
 * track's visits in the given scope.
 */
package app.home3

import androidx.compose.runtime.MutableState
import app.navigation.AppViewModel
import cz.ixderen.arthur.data.model.local.ListItemContainer.TrackItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class TrackVisitClickAction(
    val scope: CoroutineScope,
    val visitedState: MutableState<Boolean>,
    val dialogState: MutableState<Boolean>,
    val repo: AppViewModel,
    val track: TrackItem,
    val visitState : MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // If the track is not yet visited, only the dialog opens. Otherwise, each emission from
        // observeVisiting sets visitState to true, whatever value it carries.
        if (!visitedState.value) {
            dialogState.value = true
        }else {

            scope.launch {
                repo.observeVisiting(track.data.id, track.isVisited).collect{ visit ->
                    visitState.value = true
                }
            }
        }
    }

}
