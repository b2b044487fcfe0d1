/*
 * Runs AnimateHeightSuspendLambda for the owner and target under the owner's mutex at Default
 * mutation priority, as a coroutine body that LoginActionLambda launches in the state's scope.
 * invoke and create each build a fresh instance bound to the completion. invokeSuspend steps
 * through labels 0 and 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.dispatch

import app.cache.SuspendLambda
import app.continuation.Continuation
import app.coroutine.CoroutineHelper
import app.coroutine.CoroutineScope
import app.coroutine.CoroutineSingletons
import app.mutation.MutateLambda
import app.mutation.MutationPriority
import app.resultutil.AppUtils

class ResizeCoroutineLambda(
    val owner: AnimatedHeightState,
    val targetHeight: Float,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                AppUtils.throwOnFailure(result)
                val mutex = owner.mutex
                val lambda = AnimateHeightSuspendLambda(owner, targetHeight, null)
                // The label is set before the suspending call, so the resumed continuation enters
                // branch 1, which only rethrows a failure.
                label = 1
                val priority = MutationPriority.Default
                if (CoroutineHelper.runInScope(MutateLambda(priority, mutex, lambda, null), this) == suspended) {
                    return suspended
                }
            }

            1 -> AppUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * The scope argument is not passed to the new instance; only the completion is bound to it.
     */
    fun create(completion: Continuation<Any?>?, scope: Any?): Continuation<Any?> {
        return ResizeCoroutineLambda(owner, targetHeight, completion)
    }

    /** The standard library's create(value, completion), which launch calls: the one above. */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion as Continuation<Any?>, value) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a CoroutineScope, or the cast throws before any work starts.
        val scope = p1 as CoroutineScope
        return (create(p2 as Continuation<Any?>?, scope) as ResizeCoroutineLambda).invokeSuspend(Result.success(Unit))
    }
}
