// A second copy of material3 1.3.1's ClockDialNode$pointerInputDragNode$1 (javap), the time picker's dial drag input; left out of the build (see README).
package app.ui.compose

class EffectCoroutine(
    private val size: Float,
    private val offsetAnimator: OffsetAnimator,
    private val state: E0.Z_2<*>,
    private val swipeAnimator: E0.Z_2<*>,
    private val flow: xb.e_2,
    private val enabled: Boolean
) : suspend (g1.D_2) -> Unit {
    /**
     * Both handlers are rebuilt on every invocation from the values captured at construction.
     */
    override suspend fun invoke(pointerScope: g1.D_2) {
        val startHandler = GestureHandler(0, flow, offsetAnimator, enabled)
        val updateHandler = GestureUpdateHandler(flow, offsetAnimator, size, state, swipeAnimator)
        app.swipe.I_2.c(pointerScope, startHandler, updateHandler)
    }
}
