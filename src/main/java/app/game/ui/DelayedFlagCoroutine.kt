package app.game.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Sets [flag] to true after a 600 ms delay.
 */
class DelayedFlagCoroutine(
    private val flag: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // delay is cancellable; if the scope is cancelled within 600 ms the flag is never set.
        delay(600L)
        flag.value = true
    }
}
