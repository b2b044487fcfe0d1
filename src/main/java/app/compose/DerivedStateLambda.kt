// Kind 0 is a second copy of runtime's DerivedSnapshotState$currentRecord$result$1$1$result$1, kinds 1 and 2 of foundation's HorizontalScrollLayoutModifier$measure$1 and VerticalScrollLayoutModifier$measure$1 (javap of 1.7.6); left out of the build (see README).
package app.compose

import androidx.collection.MutableObjectIntMap
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.internal.IntRef
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt
import v0.I_2
import v0.M_2
import v0.q0_2
import v0.u0_2

/**
 * Read observer whose behaviour is chosen by kind; owner, state, extra and offset are cast to
 * different types in each branch.
 */
class DerivedStateLambda(private val owner: Any?, private val state: Any?, private val extra: Any?, private val offset: Int, private val kind : Int) :
    (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        when(kind) {
        0 -> {
        // Kind 0 records the reads of a derived calculation, where owner is the derived state and
        // reading it from its own calculation is an error.
        if (it === owner) {
            throw IllegalStateException(
                "A derived state calculation cannot read itself"
            )
        }

        if (it is StateObject) {
            // Depth is the counter minus offset; the map keeps the smallest depth seen, so a state
            // read at depth 2 and then 1 ends up stored as 1, and a first read compares against
            // Int.MAX_VALUE.
            val usedValue = (state as IntRef).element - offset
            val extra = extra as MutableObjectIntMap<StateObject>
            val currentUsed = extra.getOrDefault(it, Int.MAX_VALUE)

            val minUsed = minOf(usedValue, currentUsed)
            extra[it] = minUsed
        }
        }
        1 -> {
            // Kind 1 computes a position from the measure scope, constraints and children, passes
            // it with offset and the placeable's width to a, then places the placeable at the
            // negated, rounded k() on the x axis.
            val scope = it as Placeable.PlacementScope
            val result = state as I_2
            val constraints =  result.b
            val children = (result.d.x as q0_2).d()?.a
            // True when the layout direction is right-to-left.
            val ltr = (owner as MeasureScope).layoutDirection == LayoutDirection.Rtl
            val bounds = extra as Placeable
            val position = M_2.j(owner, constraints, result.c, children, ltr, bounds.width)
            with (result.a) {
                a(Orientation.Horizontal, position, offset, bounds.width)
                scope.run { bounds.placeRelative((-result.a.a.k()).roundToInt(), 0) }
            }

        }
        else -> {
            // Any other kind follows the same steps vertically: the direction flag is fixed to
            // false, the height goes to a, and the placement offset is on the y axis.
            val scope = it as Placeable.PlacementScope
            val result = state as u0_2
            val constraints =  result.b
            val children = (result.d.x as q0_2).d()?.a
            val bounds = extra as Placeable
            val position = M_2.j(owner as MeasureScope, constraints, result.c, children, false, bounds.width)
            with (result.a) {
                a(Orientation.Vertical, position, offset, bounds.height)
                scope.run { bounds.placeRelative(0, (-result.a.a.k()).roundToInt()) }
            }

        }
        }
    }

}
