/*
 * Collects the flow when invoked, giving each Data value to a type-0 FlowStepCollector that
 * republishes it to sink, then sends success values to onData and non-null errors to onError.
 */
package app.navigation

import cz.ixderen.arthur.data.model.local.DataError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class CollectFlowSuspendLambda(private val flow: Flow<Any?>,
                               private val sink: MutableSharedFlow<Any?>,
                               private val onData: (Any?) -> Any?,
                               private val onError: (DataError) -> Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        flow.collect(FlowStepCollector(sink, onData, onError, 0))
    }
}
