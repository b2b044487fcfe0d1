// Left out of the build: a second copy of material3's private TimePickerKt$ClockText$2$1$1$1, the clock's tap coroutine (javap of material3 1.3.1; see README).
package app.ui.compose

import C0.I5_2
import C0.N5_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

/**
 * Passes the coordinates of the offset held in [offsetState] to [scrollState].
 */
class OffsetAnimationCoroutine(
    private val scrollState: N5_2,
    private val threshold: Float,
    private val enabled: Boolean,
    private val offsetState: MutableState<Offset>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        I5_2.a
        // The offset is read from the state each time the block runs, so the latest value is used.
        // The scope is unused.
        scrollState.h(offsetState.value.x, offsetState.value.y, threshold, enabled)
    }
}
