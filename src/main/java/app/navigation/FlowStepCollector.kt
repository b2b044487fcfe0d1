package app.navigation

import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.DataError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * One FlowCollector whose behaviour is chosen by type. state1, state2 and action are cast per
 * type, so each constructor must pass them in the order its type expects. Types 1, 3, 4, 6 and 7 stand
 * in FlowStepCollectorLibrary.kt (see README).
 */
class FlowStepCollector(
    val state1: Any?,
    val state2: Any?,
    val action: Any?,
    val type: Int
) : FlowCollector<Any?> {

    constructor(matched: Ref.BooleanRef, collector: FlowCollector<Any?>, predicate: suspend (Any?) -> Any?) :
        this(matched, collector, predicate, 5)

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val data = value as Data<*>
                (state1 as MutableSharedFlow<Any?>).tryEmit(data)
                if (data.isSuccess()) {
                    (state2 as (Any?) -> Any?).invoke(data.value)
                } else if (data.isError()) {
                    val error = data.error
                    // An error Data whose error is null reaches neither callback.
                    if (error != null) {
                        (action as (DataError) -> Any?).invoke(error)
                    }
                }
            }

            2 -> {
                // Folds every value into the accumulator and emits the result
                val accumulator = state1 as Ref.ObjectRef<Any?>
                // The operation runs on every value, the first included. Starting at 0 with
                // addition, 1, 2, 3 emits 1, 3, 6.
                accumulator.element = (state2 as suspend (Any?, Any?) -> Any?).invoke(accumulator.element, value)
                (action as FlowCollector<Any?>).emit(accumulator.element)
            }

            5 -> {
                // Drops values until the predicate first fails, then passes everything on
                val matched = state1 as Ref.BooleanRef
                val collector = state2 as FlowCollector<Any?>
                if (matched.element) {
                    collector.emit(value)
                } else if (!((action as suspend (Any?) -> Any?).invoke(value) as Boolean)) {
                    matched.element = true
                    collector.emit(value)
                }
            }
        }
    }
}
