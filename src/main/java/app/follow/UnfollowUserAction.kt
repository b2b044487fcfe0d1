/*
 * Coroutine body with the same state machine as FollowUserAction: invoke builds a fresh copy via
 * create and runs it, and invokeSuspend requests the follow-status flow for the user and collects
 * it into resultState. The only difference is the code 15 given to StateSetter, so the same flow
 * request feeds a differently configured setter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.follow

import androidx.compose.runtime.MutableState as Z_2
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.place.ui.StateSetter
import cz.ixderen.arthur.data.model.UserFromFollow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UnfollowUserAction(
    val follow: UserFromFollow,
    val api: FollowViewModel,
    val tokenState: Z_2<*>,
    val resultState: Z_2<*>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Stays 0 until the collect is started, then becomes 1; a resume with any other value throws.
     */
    var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as UnfollowUserAction).invokeSuspend(Result.success(Unit))

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> = UnfollowUserAction(follow, api, tokenState, resultState, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invokeSuspend(result: Result<Any?>): Any {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            result.getOrThrow()
        } else {
            result.getOrThrow()
            val deferred =
                api.followStatusFlow(tokenState.value as String, follow.userId, follow.confirmToken)
            val stateSetter = StateSetter(resultState, 15)
            // Set before collecting so a resume after suspension enters the label 1 branch, which
            // rethrows a failure or returns Unit, rather than collecting again.
            this.label = 1
            if ((suspend { deferred.collect(stateSetter) } as (Continuation<Any?>) -> Any?)(this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
