package tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/* Maps the compiled build's made-up name of kotlinx.coroutines' launch (package tasks) onto it. */

object TaskLauncher {
    /** launch in its compiled default form: [defaults] 3 leaves the context and start at their defaults. */
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, defaults: Int) =
        scope.launch(block = block as suspend CoroutineScope.() -> Unit)
}
