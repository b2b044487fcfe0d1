// Written from its caller (app.search.ComposableContentLambda's tag 3); the compiled build's body is not in the tree.
package app.selection

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Sets the selection's flag at [index] to [flag]; [continuation] is the compiled constructor's, unused. */
class ToggleSelectionTask(
    private val viewModel: SelectionViewModel,
    private val index: Int,
    private val flag: Boolean,
    continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.items.set(index, flag)
    }
}
