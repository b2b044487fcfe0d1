// Written from its caller (app.ui.compose.MultiActionLambda2's kind 3); the compiled build's body is not in the tree.
package app.postprocess

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Submits [path] to the post-process view model; [continuation] is the compiled constructor's, unused. */
class PostProcessSubmitCoroutine(
    private val viewModel: BasePostProcessViewModel<*>,
    private val path: String?,
    continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.submittedPath.value = path
    }
}
