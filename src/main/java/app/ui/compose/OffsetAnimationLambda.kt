// A second copy of material3 1.3.1's ClockDialNode$pointerInputTapNode$1$2$1 (javap), calling its private onTap; left out of the build (see README).
package app.ui.compose

import androidx.compose.ui.geometry.Offset
import app.ui.OffsetAnimator
import kotlinx.coroutines.CoroutineScope

class OffsetAnimationLambda(
    private val target: OffsetAnimator,
    private val offset: Offset,
    private val velocity: Float,
    private val resetPrevious: Boolean
) {
    /**
     * Suspends until target.animateTo returns, with offset passed as separate x and y values.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        target.animateTo(
            offset.x,
            offset.y,
            velocity,
            resetPrevious
        )
    }
}
