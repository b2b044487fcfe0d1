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
 * Same state machine as FollowUserAction: label 0 sends the request, label 1 resumes after it.
 */
class UnfollowUserAction(
    val follow: UserFromFollow,
    val api: ContentBinding,
    val tokenState: Z_2<*>,
    val resultState: Z_2<*>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    /**
     * Each call runs on a fresh copy from create, so this instance keeps label 0.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p2, p1) as UnfollowUserAction).invokeSuspend(Unit)

    override fun create(
        completion: Continuation<*>,
        value: Any?,
    ): Continuation<*> = UnfollowUserAction(follow, api, tokenState, resultState, completion as Continuation<Any?>)

    override fun invokeSuspend(result: Any?): Any {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                // Reached only if resumed with a label other than 0 or 1.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            AppUtils.throwIfError(result)
        } else {
            AppUtils.throwIfError(result)
            val deferred =
                api.confirmFollow(tokenState.value as String, follow.userId, follow.confirmToken)
            // Selector 15 here, where FollowUserAction passes 14.
            val stateSetter = StateSetter(resultState, 15)
            // Set before the suspending call, so a resume skips sending the request again.
            this.label = 1
            if (deferred.d(stateSetter, this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
