package app.search

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Sets [flag] to true after a short delay. */
class DelayedSetCoroutine(
    val flag: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the scope is cancelled during the 600 ms wait, delay throws and flag stays unchanged.
        delay(600L)
        flag.value = true
    }
}
