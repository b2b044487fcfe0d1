/*
 * Drives the swipe nested-scroll connection with a fake owner. Its draggable state records each
 * delta and consumes two thirds of it, and its settle step answers with a quarter of the velocity.
 * Post-scroll leftovers are dispatched on the owner's axis only and are flipped when reverse
 * direction is set. A disabled connection, or one whose state is already scrolling, consumes
 * nothing. Pre-scroll from a side effect marks a fling, which post-fling settles and clears.
 */
package app.swipe

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwipeNestedScrollConnectionTest {

    /**
     * Every delta the state receives, in order; an empty list means nothing was dispatched.
     */
    private val dispatched = ArrayList<Float>()

    /** Consumes two thirds of every delta it gets. */
    private val state = SwipeDraggableState { delta -> dispatched.add(delta); delta * 2 / 3 }

    /**
     * An inner class, so it shares the test's state and the dispatched list.
     */
    private inner class Owner(
        override val orientation: Orientation,
        override val reverseDirection: Boolean,
    ) : SwipeOwner {
        override val isFlinging: MutableState<Boolean> = mutableStateOf(false)
        override val draggableState: ScrollableState = state
        /**
         * Answers with a quarter on each axis; the fling test expects 750 consumed out of 1000,
         * that is 1000 minus this 250.
         */
        override suspend fun settle(available: Velocity): Velocity = Velocity(available.x / 4, available.y / 4)
        /**
         * Puts a scalar back on the owner's axis and leaves the other axis at zero.
         */
        override fun toConsumed(delta: Float): Offset =
            if (orientation == Orientation.Horizontal) Offset(delta, 0f) else Offset(0f, delta)
    }

    @Test
    fun postScrollDispatchesTheLeftoverOnTheOwnersAxis() {
        val connection = SwipeNestedScrollConnection(Owner(Orientation.Vertical, false), true)
        // Vertical owner: only y 30 is dispatched and x 5 is ignored; 30·2/3 = 20 comes back as
        // Offset(0, 20).
        val consumed = connection.onPostScroll(Offset.Zero, Offset(5f, 30f), NestedScrollSource.UserInput)
        assertEquals(listOf(30f), dispatched)
        assertEquals(Offset(0f, 20f), consumed)
    }

    @Test
    fun reverseDirectionFlipsTheDeltaAndTheConsumedPart() {
        val connection = SwipeNestedScrollConnection(Owner(Orientation.Horizontal, true), true)
        // Horizontal and reversed: x 30 is dispatched as -30, the state consumes -20, and flipping
        // back gives 20 on x.
        val consumed = connection.onPostScroll(Offset.Zero, Offset(30f, 7f), NestedScrollSource.UserInput)
        assertEquals(listOf(-30f), dispatched)
        assertEquals(Offset(20f, 0f), consumed)
    }

    @Test
    fun disabledOrScrollingConsumesNothing() = runTest {
        val disabled = SwipeNestedScrollConnection(Owner(Orientation.Vertical, false), false)
        assertEquals(Offset.Zero, disabled.onPostScroll(Offset.Zero, Offset(0f, 30f), NestedScrollSource.UserInput))
        assertEquals(Velocity.Zero, disabled.onPostFling(Velocity.Zero, Velocity(0f, 100f)))

        val release = CompletableDeferred<Unit>()
        // Holds a scroll open until release completes, so the state reports a scroll in progress.
        val scrolling = launch { state.scroll(MutatePriority.Default) { release.await() } }
        // Runs the launched coroutine up to its suspension inside scroll.
        testScheduler.runCurrent()
        assertTrue(state.isScrollInProgress)
        val connection = SwipeNestedScrollConnection(Owner(Orientation.Vertical, false), true)
        // While another scroll holds the state, the connection dispatches nothing and returns
        // zero.
        assertEquals(Offset.Zero, connection.onPostScroll(Offset.Zero, Offset(0f, 30f), NestedScrollSource.UserInput))
        assertTrue(dispatched.isEmpty())

        release.complete(Unit)
        // Completing and joining ends the held scroll, so the test leaves no coroutine running.
        scrolling.join()
        assertFalse(state.isScrollInProgress)
    }

    @Test
    fun flingIsMarkedThenSettledAndCleared() = runTest {
        val owner = Owner(Orientation.Vertical, false)
        val connection = SwipeNestedScrollConnection(owner, true)

        connection.onPreScroll(Offset(0f, 10f), NestedScrollSource.UserInput)
        assertFalse(owner.isFlinging.value)
        // Only a SideEffect source marks the fling; user input does not.
        connection.onPreScroll(Offset(0f, 10f), NestedScrollSource.SideEffect)
        assertTrue(owner.isFlinging.value)

        val consumed = connection.onPostFling(Velocity.Zero, Velocity(0f, 1000f))
        // 1000 minus the 250 from settle gives 750 consumed, and the fling mark is cleared
        // afterwards.
        assertEquals(Velocity(0f, 750f), consumed)
        assertFalse(owner.isFlinging.value)
    }

    @Test
    fun scrollBlocksScrollThroughTheDeltaCallback() = runTest {
        var inProgress = false
        // scroll runs the block in a scope whose scrollBy feeds the delta callback, so 3 gives
        // back 2 and the state is in progress only while the block runs.
        state.scroll {
            inProgress = state.isScrollInProgress
            assertEquals(2f, scrollBy(3f))
        }
        assertTrue(inProgress)
        assertEquals(listOf(3f), dispatched)
    }
}
