/*
 * Runs CircularLayoutLambda's placement block by hand with placeables that only record where they
 * are put, so positions can be checked without composition. The header goes to the origin, the
 * items go around a circle centred in the maximum size, and the centre piece is centred in the
 * minimum size.
 */
package app.ui.compose

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Test

class CircularLayoutLambdaTest {

    /**
     * Setting measuredSize gives each piece a width and height, and the layout subtracts half of
     * these when it centres a piece.
     */
    private class Recorded(width: Int, height: Int) : Placeable() {
        var position: IntOffset? = null

        init {
            measuredSize = IntSize(width, height)
        }

        override fun get(alignmentLine: AlignmentLine) = AlignmentLine.Unspecified

        override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {
            this.position = position
        }
    }

    private object Scope : Placeable.PlacementScope() {
        override val parentWidth = 200
        override val parentLayoutDirection = LayoutDirection.Ltr
    }

    @Test
    fun placesItemsAroundTheCircleFromTheTopAndCentresTheMiddleInTheMinimumSize() {
        val header = Recorded(30, 30)
        val items = arrayListOf<Placeable>(Recorded(10, 10), Recorded(10, 10), Recorded(10, 10))
        val center = Recorded(20, 20)

        // With π/2 between items, starting at the top: item 0 sits at (100, 0), item 1 at (200,
        // 100) and item 2 at (100, 200), each less 5 for half its size.
        CircularLayoutLambda(header, items, center, Constraints(50, 200, 60, 200), 100f, (Math.PI / 2).toFloat())
            .invoke(Scope)

        assertEquals(IntOffset(0, 0), header.position)
        // Around the centre (100, 100) of the maximum size, clockwise from the top.
        assertEquals(
            listOf(IntOffset(95, -5), IntOffset(195, 95), IntOffset(95, 195)),
            items.map { (it as Recorded).position }
        )
        // The minimum size of 50 by 60 has its middle at (25, 30); taking off half of 20 gives
        // (15, 20).
        assertEquals(IntOffset(15, 20), center.position)
    }
}
