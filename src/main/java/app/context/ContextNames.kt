package app.context

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Maps the made-up names of app.common.util.AppUtils' context element helpers (the default members
// of a coroutine context's element: get, minusKey and plus) onto Kotlin's public CoroutineContext.

typealias ExecutionContext = CoroutineContext

typealias ContextElement = CoroutineContext.Element

typealias ContextKey = CoroutineContext.Key<*>

object EmptyExecutionContext {
    val instance = EmptyCoroutineContext
}

object ContextFolds {
    /** The fold that adds an element to the context folded so far (CoroutineContext.plus). */
    val plusOperation: (CoroutineContext, CoroutineContext.Element) -> CoroutineContext = { context, element -> context + element }
}
