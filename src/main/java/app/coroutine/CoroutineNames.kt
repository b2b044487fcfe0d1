@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/*
 * Maps the compiled build's made-up names of kotlinx.coroutines' and the standard library's
 * coroutine API onto them: the scope, the suspension marker's holder, and the builders in their
 * compiled form (the continuation or the defaults' mask passed in).
 */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias CoroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons

object CoroutineHelper {
    /** coroutineScope(block), the caller's continuation passed in. */
    fun runInScope(block: suspend CoroutineScope.() -> Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        suspend { coroutineScope(block) }.startCoroutineUninterceptedOrReturn(continuation)

    /** scope.launch(context, start, block) as launch$default, [mask] marking the defaulted context and start. */
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): Job =
        scope.launch(block = block as suspend CoroutineScope.() -> Unit)
}
