package app.follow

import E0.e0_2
import ab.SuspendLambda
import app.coroutine.CoroutineSingletons
import app.resultutil.AppUtils
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import r0.A_2
import r0.y_2
import sb.CoroutineScope

/**
 * Selects tab 1: the tab state is set before the pager moves, so it changes at once even if the
 * pager call suspends.
 */
class SelectSecondTabAction(
    val pagerState: A_2,
    val tabState: e0_2,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p2, p1) as SelectSecondTabAction).invokeSuspend(Unit)

    override fun create(
        completion: Continuation<*>,
        value: Any?,
    ): Continuation<*> = SelectSecondTabAction(pagerState, tabState, completion as Continuation<Any?>)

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
            tabState.l(1)
            // Set before the suspending call, so a resume returns Unit rather than repeating the
            // tab change.
            this.label = 1
            if (y_2.g(pagerState, 1, null, this, 6) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
