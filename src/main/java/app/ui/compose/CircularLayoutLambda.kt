/*
 * Places a header at the top-left corner, then the items evenly spaced around a circle of the
 * given radius centred in the maximum constraints, then an optional centre child. Successive items
 * are angleStep radians apart.
 */
package app.ui.compose

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import java.util.ArrayList
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

class CircularLayoutLambda(
    val headerPlaceable: Placeable?,
    val itemPlaceables: ArrayList<Placeable>,
    val centerPlaceable: Placeable?,
    val constraints: Constraints,
    val radius: Float,
    val angleStep: Float,
) : Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(scope: Any) = with(scope as Placeable.PlacementScope) {
        if (headerPlaceable != null) {
            headerPlaceable.place(0, 0, 0.0f)
        }
        // Items go around the circle, the first one at the top
        itemPlaceables.forEachIndexed { i, placeable ->
            val i2 = constraints.maxWidth / 2 - placeable.width / 2
            // i2 and h put the item's centre at the centre of the maximum size; the cosine and
            // sine terms then push it out onto the circle.
            val h = constraints.maxHeight / 2 - placeable.height / 2
            val d = radius.toDouble()
            // With angleStep π/2, item 1 gets angle 0 and lands right of the centre, and item 2
            // lands below it because y grows downward.
            val angle = angleStep * i - 1.5707963267948966
            val cos = Math.cos(angle) * d + i2
            val dSin = Math.sin(angle) * d + h
            placeable.place(cos.roundToInt(), dSin.roundToInt(), 0.0f)
        }
        // Centred using the minimum width and height of constraints, and placed after the items.
        if (centerPlaceable != null) {
            centerPlaceable.place(
                (constraints.minWidth - centerPlaceable.width) / 2,
                (constraints.minHeight - centerPlaceable.height) / 2,
                0.0f)
        }
    }
}
