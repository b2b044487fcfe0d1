/*
 * Same two-step state machine as InvokeBlockCoroutine, but built on ContinuationImpl, so it
 * carries the coroutine context passed in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Same as InvokeBlockCoroutine, but for a completion with its own coroutine context.
internal class InvokeReceiverCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: suspend Any?.() -> Any?,
    private val receiver: Continuation<Any?>
) : ContinuationImpl(completion, context) {
    var label = 0

    /**
     * A resume at step 2 throws, and a resume at step 1 ends the coroutine with the delivered
     * value or rethrows its failure.
     */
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
        // Rethrows a failed first resume, so the block is never started.
        result.getOrThrow()
        return (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
    }
}
