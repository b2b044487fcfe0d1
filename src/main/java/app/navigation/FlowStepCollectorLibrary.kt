package app.navigation

import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.DataError
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import wb.E_2

/**
 * The types of FlowStepCollector that nothing in the app creates, left out of the build (see
 * README): types 1, 3, 4, 6 and 7 are second copies of library collectors (javap of kotlinx-coroutines
 * 1.9.0: runningReduce$1$1, DistinctFlowImpl$collect$2, UndispatchedContextCollector,
 * ChannelFlowTransformLatest$flowCollect$3$1; of animation 1.7.6: AnimatedEnterExitImpl's
 * shouldDisposeAfterExit collector), on kotlinx's and animation's internals.
 */
class FlowStepCollectorLibrary(
    val state1: Any?,
    val state2: Any?,
    val action: Any?,
    val type: Int
) : FlowCollector<Any?> {

    constructor(accumulator: Ref.ObjectRef<Any?>, operation: suspend (Any?, Any?) -> Any?, collector: FlowCollector<Any?>) :
        this(accumulator, operation, collector, 1)

    constructor(jobRef: Ref.ObjectRef<Any?>, scope: CoroutineScope, block: suspend (Any?) -> Any?) :
        this(jobRef, scope, block, 7)

    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) :
        this(context, xb.a_2.l(context), E_2(collector, null), 6)

    override suspend fun emit(value: Any?) {
        when (type) {
            1 -> {
                // Running reduce: the first value seeds the accumulator
                val accumulator = state1 as Ref.ObjectRef<Any?>
                var next = value
                // While the accumulator still holds X3.z_2.a, the value is stored unchanged. With
                // addition, 1, 2, 3 emits 1, 3, 6.
                if (accumulator.element !== X3.z_2.a) {
                    next = (state2 as suspend (Any?, Any?) -> Any?).invoke(accumulator.element, value)
                }
                accumulator.element = next
                (action as FlowCollector<Any?>).emit(accumulator.element)
            }

            3 -> {
                // The check runs only when value is true; otherwise the result is false without
                // calling it.
                val result = if (value as Boolean) {
                    val check = (action as E0.Z_2).value as (Any?, Any?) -> Any?
                    val source = state2 as f0.i0_2
                    check(source.b(), source.c.value) as Boolean
                } else {
                    false
                }
                (state1 as E0.n0_2).value = result
            }

            4 -> {
                // Emits only values that differ from the previous one
                val previousKey = state2 as Ref.ObjectRef<Any?>
                val previous = previousKey.element
                // While previousKey still holds wb.c.b, the value is emitted without comparing.
                if (previous === wb.c.b || !(vb.m_2.w.invoke(previous, value) as Boolean)) {
                    previousKey.element = value
                    (action as FlowCollector<Any?>).emit(value)
                }
            }

            // Emits in the given context without dispatching
            6 -> wb.c.a(state1 as CoroutineContext, value, state2, action as E_2)

            else -> {
                // Cancels and awaits the previous job before launching a new one for this value
                val jobRef = state1 as Ref.ObjectRef<Any?>
                val job = jobRef.element as sb.Z_2?
                if (job != null) {
                    job.e(y0.a_2())
                    (job as sb.i0_2).U()
                }
                val scope = state2 as CoroutineScope
                jobRef.element = sb.y_2.r(scope, null, 4, y0.c(action as suspend (Any?) -> Any?, value, scope, null), 1)
            }
        }
    }
}
