package app.context

import kotlin.coroutines.CoroutineContext

/*
 * Maps the compiled build's made-up names of package app.context onto the standard library: a
 * coroutine context and its elements, as a context's fold (ComposeLambda case 17) stores them in
 * an array.
 */
typealias ElementArray = CoroutineContext

typealias ElementParam = CoroutineContext.Element

// ---- app.common.util.AppUtils' context element helpers (the default members of a coroutine
// context's element: get, minusKey and plus), on Kotlin's public CoroutineContext.

typealias ExecutionContext = CoroutineContext

typealias ContextElement = CoroutineContext.Element

typealias ContextKey = CoroutineContext.Key<*>

object EmptyExecutionContext {
    val instance = kotlin.coroutines.EmptyCoroutineContext
}

object ContextFolds {
    /** The fold that adds an element to the context folded so far (CoroutineContext.plus). */
    val plusOperation: (CoroutineContext, CoroutineContext.Element) -> CoroutineContext = { context, element -> context + element }
}
