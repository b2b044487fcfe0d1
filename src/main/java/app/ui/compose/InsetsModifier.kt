/*
 * A layout modifier that grows its child's reported size to at least a Dp minimum and centers the
 * child in any extra space; equals and hashCode rest on insets alone.
 */
package app.ui.compose

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize
import kotlin.math.max
import kotlin.math.roundToInt

/** Layout modifier that measures its child at least as large as [insets]. */
class InsetsModifier(val insets: DpSize) : LayoutModifier {
    override fun equals(other: Any?): Boolean {
        if (other !is InsetsModifier) return false
        return insets == other.insets
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val scope = this
        val placeable = measurable.measure(constraints)
        // roundToPx uses the scope's density: a 30 px child with 48.dp insets at density 2 gets
        // width 96 and sits at x = 33. Constraints pass to the child unchanged, and the grown size
        // is not checked against them.
        val width = max(placeable.width, scope.run { insets.width.roundToPx() })
        val height = max(placeable.height, scope.run { insets.height.roundToPx() })
        // The child is placed in the middle of the grown size.
        return scope.layout(width, height, emptyMap()) {
            placeable.place(((width - placeable.width) / 2f).roundToInt(), ((height - placeable.height) / 2f).roundToInt())
        }
    }

    override fun hashCode(): Int = insets.hashCode()
}
