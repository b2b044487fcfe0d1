// A second copy of animation 1.7.6's AnimatedVisibilityKt$AnimatedEnterExitImpl$shouldDisposeAfterExit$2$1 (javap); left out of the build (see README).
package app.ui.callbacks2

import E0.Z_2
import E0.n0_2

import f0.i0_2

/**
 * Suspending block over a receiver of type n0_2 that runs and resumes through o. label records
 * where to resume, and receiver holds the value given to invoke.
 */
class RunTransitionCoroutine(
    val stateHolder: i0_2,
    val visibility: Z_2,
    completion: Ya.e_2?
) : ab.j_2(2, completion), Function2<n0_2, Ya.e_2?, Any?> {
    var label = 0
    var receiver: Any? = null

    /**
     * Each invocation runs on a fresh copy built by m, so this instance's label and receiver are
     * left untouched.
     */
    override fun invoke(p1: n0_2, p2: Ya.e_2?): Any? {
        return (m(p2, p1) as RunTransitionCoroutine).o(Unit)
    }

    override fun m(completion: Ya.e_2?, receiver: Any?): Ya.e_2 {
        val m = RunTransitionCoroutine(stateHolder, visibility, completion)
        m.receiver = receiver
        return m
    }

    override fun o(result: Any?): Any? {
        val suspended = Za.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                I.c.J(result)
                val scope = receiver as n0_2
                // Observes whether the transition has fully reached the post-exit state
                val job = E0.q_2.V(ExitCheckLambda(stateHolder, 0))
                val delegate = F9.f_2(scope, stateHolder, visibility, 3)
                // label becomes 1 before the suspending call, so a later resume enters branch 1
                // instead of starting the work again.
                label = 1
                if (job.d(delegate, this) == suspended) return suspended
            }
            // On resume nothing more is done, and control falls through to return Unit. Any label
            // other than 0 or 1 throws.
            1 -> I.c.J(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
