package app.place.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a request's results into a screen's state. [kind] names the caller's collector; each
 * writes the value as it comes.
 */
class StateSetter<T>(private val state: MutableState<in T>, val kind: Int) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        state.value = value
    }
}
