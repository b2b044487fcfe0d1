package app.navigation

import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.DataError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * One FlowCollector whose behaviour is chosen by type. state1, state2 and action are cast per
 * type, so each constructor must pass them in the order its type expects. The other types stand
 * in FlowStepCollectorLibrary.kt (see README).
 */
class FlowStepCollector(
    val state1: Any?,
    val state2: Any?,
    val action: Any?,
    val type: Int
) : FlowCollector<Any?> {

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

        }
    }
}
