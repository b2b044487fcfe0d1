package app.profile.screen

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState

// Moves one step back and sets the progress fraction for the new step.
class StepDecrementAction(
    val stepCounter: MutableIntState,
    val progress: MutableFloatState,
    val mode: Int
) : () -> Unit {
    /**
     * Both modes use the same formula. Stepping back from 2 gives 2 × 0.33333334 ≈ 0.667, and
     * landing on 0 gives 0.33.
     */
    override fun invoke() {
        if (mode == 0) {
            stepCounter.intValue -= 1; progress.floatValue = if (stepCounter.intValue == 0) 0.33f else (stepCounter.intValue + 1) * 0.33333334f
        } else {
            stepCounter.intValue -= 1; progress.floatValue = if (stepCounter.intValue == 0) 0.33f else (stepCounter.intValue + 1) * 0.33333334f
        }
    }
}
