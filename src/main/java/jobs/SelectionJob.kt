// Written from its caller (app.ui.compose.MultiActionLambda's last kind): the compiled build's body is not in the tree.
package jobs

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import selection.SelectionState

/** A selection's job: it marks [selected]. Nothing tells what it does with [state]. */
class SelectionJob(
    private val state: SelectionState,
    private val selected: MutableState<Boolean>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        selected.value = true
    }
}
