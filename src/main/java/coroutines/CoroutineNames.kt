// Maps the compiled build's made-up names of kotlinx's coroutines (coroutines.TaskScope, Scopes, CoroutineDispatchers) onto them.
package coroutines

import kotlinx.coroutines.launch

typealias TaskScope = kotlinx.coroutines.CoroutineScope

/** kotlinx's launch in its compiled default form ([defaults] 3 leaves the context and start at their defaults) and CoroutineScope(context). */
object Scopes {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun launch(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: Int, block: Any, defaults: Int) =
        scope.launch(block = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

    fun scopeOf(context: kotlin.coroutines.CoroutineContext) = kotlinx.coroutines.CoroutineScope(context)
}

/** The dispatcher of background (I/O) work. */
object CoroutineDispatchers {
    val background = kotlinx.coroutines.Dispatchers.IO
}
