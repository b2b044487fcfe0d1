package app.search

import E0.Z_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Sets [flag] to true after a short delay. */
class DelayedSetCoroutine(
    val flag: Z_2<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the scope is cancelled during the 600 ms wait, delay throws and flag stays unchanged.
        delay(600L)
        flag.value = true
    }
}
