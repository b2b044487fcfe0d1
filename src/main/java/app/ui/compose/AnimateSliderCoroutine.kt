// A second copy of material3 1.3.1's internal.AnchoredDraggableKt$animateTo$2 (javap), which the library creates itself; left out of the build (see README).
package app.ui.compose

import C0.U1_2
import C0.l4
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Coroutine body kept as a resumable state machine: the first run starts at index 0, and a resume
 * after suspension re-enters invokeSuspend at index 1, which goes straight to the final step.
 */
class AnimateSliderCoroutine(
    val sliderState: l4,
    val label: Any?,
    val targetValue: Float?,
    val velocity: Float,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Continuation<Any?>?, Any?> {

    var index = 0

    /**
     * Each call builds a fresh instance bound to p1 and runs it from the start, so the index of
     * this instance is left untouched.
     */
    override fun invoke(p1: Continuation<Any?>?): Any? {
        return AnimateSliderCoroutine(sliderState, label, targetValue, velocity, p1)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (index) {
            0 -> {
                sliderState.m.value = label
                val ref = Ref.FloatRef()
                val f = sliderState.f()
                val floatValue = f ?: 0.0f
                ref.element = floatValue
                // A null targetValue throws here, before index moves to 1.
                val doubleAnchor = targetValue!!
                val animationOnFrame2 = U1_2(sliderState, 2, ref)
                // Set before the call so that a resume after suspension lands in branch 1 instead
                // of running the setup again.
                index = 1
                if (f0.c.c(
                        floatValue, doubleAnchor, velocity, sliderState.a, animationOnFrame2,
                        this) === coroutineSuspended
                ) {
                    return coroutineSuspended
                }
            }
            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached both when the call completes without suspending and after a resume.
        sliderState.j.value = 0.0f
        return Unit
    }
}
