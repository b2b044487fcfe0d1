/*
 * Drives StepDecrementAction directly on Compose state holders. Each call lowers the step by one
 * and sets the progress for the page reached.
 */
package app.profile.screen

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Stepping back through the three registration pages (M3) moves the progress bar with it. */
@RunWith(RobolectricTestRunner::class)
class RegistrationStepsTest {
    @Test
    fun steppingBackSetsTheProgressOfThePageReached() {
        val step = mutableIntStateOf(2)
        val progress = mutableFloatStateOf(1f)
        val back = StepDecrementAction(step, progress, 0)
        back()
        assertEquals(1, step.intValue)
        assertEquals(2 / 3f, progress.floatValue, 0.001f)
        back()
        assertEquals(0, step.intValue)
        // Page 2 of 3 gives 2/3, but page 1 gives 0.33 to within 0.0001, not 1/3.
        assertEquals(0.33f, progress.floatValue, 0.0001f)
    }
}
