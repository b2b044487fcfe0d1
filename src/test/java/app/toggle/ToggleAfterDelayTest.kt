/*
 * Checks toggleAfterDelay against virtual time: a call changes the shared state between 499 and
 * 501 virtual milliseconds, and a call cancelled at 300 leaves the state as it was.
 */
package app.toggle

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToggleAfterDelayTest {

    @Test
    fun flipsOnlyAfterHalfASecondAndNotWhenCancelled() = runTest {
        val state = mutableStateOf(false)
        launch { toggleAfterDelay(state) }
        advanceTimeBy(499)
        assertFalse(state.value)
        advanceTimeBy(2)
        assertTrue(state.value)

        // The state is already true here, so this check only catches a finished run if that run
        // would change true back to false.
        val cancelled = launch { toggleAfterDelay(state) }
        advanceTimeBy(300)
        cancelled.cancel()
        advanceTimeBy(1000)
        assertTrue(state.value)
    }
}
