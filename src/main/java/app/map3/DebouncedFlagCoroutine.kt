package app.map3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Sets the result flag 600 ms after the last input unless the wait was skipped
internal class DebouncedFlagCoroutine(
    private val toggleState: MutableState<Boolean>,
    private val result: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A pending skip is consumed by this single run and sets no result, so the next input
        // waits again.
        if (toggleState.value) {
            toggleState.value = false
        } else {
            delay(600L)
            result.value = true
        }
    }
}
