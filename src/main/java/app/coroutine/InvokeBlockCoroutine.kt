/*
 * Drives a suspending block as a two-step state machine: the first resume starts it with this
 * object as its continuation, and a later resume completes with the value the block delivers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

// Runs [block] on [receiver] on the first resume; the second resume hands back its result.
internal class InvokeBlockCoroutine(
    completion: Continuation<Any?>,
    private val receiver: Continuation<Any?>,
    private val block: suspend Any?.() -> Any?
) : RestrictedContinuationImpl(completion) {
    /**
     * Step counter: 0 not started, 1 block running, 2 completed.
     */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            this.label = 2
            return result.getOrThrow()
        }
        this.label = 1
        result.getOrThrow()
        // If the block finishes without suspending, its value is returned here and ends the
        // coroutine while the step is still 1.
        return (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
    }
}
