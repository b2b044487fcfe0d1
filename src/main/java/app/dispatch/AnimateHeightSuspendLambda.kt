/*
 * Animates the owner's height from its current animated value to targetHeight as a resumable state
 * machine. Each frame value is written back through UiActionLambda kind 0. ResizeCoroutineLambda
 * runs this lambda under the owner's mutex.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.dispatch

import app.animation.AnimationUtils
import app.cache.SuspendLambda
import app.continuation.Continuation
import app.coroutine.CoroutineSingletons
import app.resultutil.AppUtils

class AnimateHeightSuspendLambda(
    val owner: AnimatedHeightState,
    val targetHeight: Float,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), Function1<Any?, Any?> {

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                AppUtils.throwOnFailure(result)
                val animatable = owner.animatedHeight
                val currentValue = animatable.floatValue
                val updater = UiActionLambda(owner, 0)
                // The label is set before animate is called, so that when the animation resumes
                // this continuation, invokeSuspend enters branch 1, which only rethrows a failure
                // and then returns Unit.
                label = 1
                if (AnimationUtils.animate(currentValue, targetHeight, null, updater, this, 12) == suspended) {
                    return suspended
                }
            }

            1 -> AppUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * p1 is the completion; a fresh instance starts at label 0, so each run keeps its own state.
     */
    override fun invoke(p1: Any?): Any? {
        val continuation = p1 as Continuation<Any?>?
        return AnimateHeightSuspendLambda(owner, targetHeight, continuation).invokeSuspend(Result.success(Unit))
    }
}
