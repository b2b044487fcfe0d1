// Written from its caller (app.ui.compose.MultiActionLambda's kind 2): the compiled build's body is not in the tree.
package folders

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** A folder's job, launched from its dialog: it closes the dialog that [onDismiss] shows. Nothing tells what it does with [folder]. */
class FolderJob(
    private val folder: FolderState,
    private val onDismiss: MutableState<Boolean>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onDismiss.value = false
    }
}
