package app.swipe

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class SwipeNestedScrollConnection(
    private val swipeState: SwipeOwner,
    private var enabled: Boolean
) : NestedScrollConnection {

    /**
     * Phase 1: Marks the start of a fling when the scroll comes from a fling.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Set here for fling-sourced scrolls even when disabled; onPostFling clears it.
        if (source == NestedScrollSource.Fling) {
            swipeState.isFlinging.value = true
        }
        return Offset.Zero
    }

    /**
     * Phase 2: Dispatches the delta left over by the inner content.
     */
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (!enabled) return Offset.Zero
        
        val state = swipeState.draggableState
        // While a scroll block is running on the state, the leftover delta is left unconsumed.
        if (state.isScrollInProgress) return Offset.Zero

        val delta = when (swipeState.orientation) {
            Orientation.Horizontal -> available.x
            Orientation.Vertical -> available.y
        }
        
        // Inverse direction if needed
        val actualDelta = if (swipeState.reverseDirection) delta * -1 else delta
        
        // With reverseDirection, available 30 is dispatched as -30; if -20 is consumed, 20 is
        // reported back.
        val consumedDelta = state.dispatchRawDelta(actualDelta)
        
        // Restore sign for nested scroll result
        val finalConsumed = if (swipeState.reverseDirection) consumedDelta * -1 else consumedDelta
        return swipeState.toConsumed(finalConsumed)
    }

    /**
     * Phase 3: Consumes no velocity before the inner content flings.
     */
    override suspend fun onPreFling(available: Velocity): Velocity {
        return Velocity.Zero
    }

    /**
     * Phase 4: Settles the remaining fling velocity and reports the consumed part.
     */
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val result = if (enabled) {
            // settle returns the unused velocity: available 1000 with 200 returned reports 800
            // consumed.
            available - swipeState.settle(available)
        } else {
            Velocity.Zero
        }

        // Cleared after settling, whether enabled or not.
        swipeState.isFlinging.value = false
        return result
    }
}
