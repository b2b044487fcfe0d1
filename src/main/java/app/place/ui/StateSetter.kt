package app.place.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a request's flow into a screen's state: each value it emits becomes the state's value.
 * [kind] is the one its callers pass.
 */
class StateSetter(private val state: MutableState<*>, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
