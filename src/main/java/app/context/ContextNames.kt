package app.context

import kotlin.coroutines.CoroutineContext

/*
 * Maps the compiled build's made-up names of package app.context onto the standard library: a
 * coroutine context and its elements, as a context's fold (ComposeLambda case 17) stores them in
 * an array.
 */
typealias ElementArray = CoroutineContext

typealias ElementParam = CoroutineContext.Element
