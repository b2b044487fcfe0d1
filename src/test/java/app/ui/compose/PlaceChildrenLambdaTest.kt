/*
 * Measures three boxes at fixed sizes inside a 300 by 300 Layout, places them with
 * PlaceChildrenLambda, and then reads each box's position in the root from semantics. Orientation
 * 0 puts the two boxes side by side and orientation 1 stacks them. In both cases the middle box is
 * centred on the edge where the two boxes meet.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.Constraints
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaceChildrenLambdaTest {
    @get:Rule
    val rule = createComposeRule()

    private fun place(orientation: Int) {
        rule.setContent {
            Layout(content = {
                Box(Modifier.testTag("first"))
                Box(Modifier.testTag("second"))
                Box(Modifier.testTag("center"))
            }) { measurables, _ ->
                val first = measurables[0].measure(Constraints.fixed(100, 60))
                val second = measurables[1].measure(Constraints.fixed(100, 60))
                // The odd size of 41 makes the integer halving visible, because 41 / 2 is 20, not
                // 20.5.
                val center = measurables[2].measure(Constraints.fixed(41, 41))
                layout(300, 300, placementBlock = PlaceChildrenLambda(arrayListOf(first, second), center, orientation))
            }
        }
    }

    /**
     * Positions are read in pixels, the same unit that placement uses.
     */
    private fun position(tag: String): Offset = rule.onNodeWithTag(tag).fetchSemanticsNode().positionInRoot

    @Test
    fun horizontalPutsTheSecondAfterTheFirstAndCentresTheMiddleOnTheirEdge() {
        place(0)
        assertEquals(Offset(0f, 0f), position("first"))
        assertEquals(Offset(100f, 0f), position("second"))
        // 100 - 41 / 2 = 80
        assertEquals(Offset(80f, 0f), position("center"))
    }

    @Test
    fun verticalPutsTheSecondBelowTheFirstAndCentresTheMiddleOnTheirEdge() {
        place(1)
        assertEquals(Offset(0f, 60f), position("second"))
        // 60 - 41 / 2 = 40
        assertEquals(Offset(0f, 40f), position("center"))
    }
}
