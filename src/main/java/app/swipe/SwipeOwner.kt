package app.swipe

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity

/**
 * The swipe state that SwipeNestedScrollConnection drives: where leftover deltas go, along which
 * axis and in which direction, and how a fling settles.
 */
interface SwipeOwner {
    val isFlinging: MutableState<Boolean>
    val reverseDirection: Boolean
    val draggableState: ScrollableState
    val orientation: Orientation

    /** Settles a fling and returns the velocity left unused. */
    suspend fun settle(available: Velocity): Velocity

    /** The consumed delta on the owner's axis, as an offset. */
    fun toConsumed(delta: Float): Offset
}
