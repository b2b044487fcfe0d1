package app.follow

import E0.Z_2
import ab.SuspendLambda
import app.coroutine.CoroutineSingletons
import app.place.ui.StateSetter
import app.resultutil.AppUtils
import cz.ixderen.arthur.data.model.UserFromFollow
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import sb.CoroutineScope

/**
 * Suspend block as a state machine: label 0 starts the request, label 1 resumes after it
 * completes.
 */
class FollowUserAction(
    val follow: UserFromFollow,
    val api: ContentBinding,
    val tokenState: Z_2<*>,
    val resultState: Z_2<*>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    /**
     * Each call runs on a fresh copy from create, so this instance keeps label 0 and can be
     * invoked again.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p2, p1) as FollowUserAction).invokeSuspend(Unit)

    override fun create(
        completion: Continuation<*>,
        value: Any?,
    ): Continuation<*> = FollowUserAction(follow, api, tokenState, resultState, completion as Continuation<Any?>)

    override fun invokeSuspend(result: Any?): Any {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                // Any label other than 0 or 1 means the block was resumed without being started.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            AppUtils.throwIfError(result)
        } else {
            AppUtils.throwIfError(result)
            val deferred =
                api.confirmFollow(tokenState.value as String, follow.userId, follow.confirmToken)
            // Selector 14 picks how the result is written into resultState.
            val stateSetter = StateSetter(resultState, 14)
            // Set before the suspending call, so a later resume takes the first branch instead of
            // repeating the request.
            this.label = 1
            if (deferred.d(stateSetter, this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
