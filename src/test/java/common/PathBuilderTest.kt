/*
 * Checks that PathBuilder collects path commands and form parameters into one segments list in
 * call order. It also checks how the constructor's mode decides whether a passed list is shared or
 * copied, and how type look-ups over the segments treat subclasses.
 */
package common

import androidx.compose.ui.graphics.vector.PathNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class PathBuilderTest {

    /**
     * SubMarker extends Marker, so exact-class matching and subtype matching give different
     * answers.
     */
    open class Marker : Segment
    class SubMarker : Marker()

    @Test
    fun pathCommandsAddTheirNodesInOrder() {
        val builder = PathBuilder()
        builder.moveTo(1f, 2f)
        builder.lineTo(3f, 4f)
        builder.horizontalTo(5f)
        builder.verticalTo(6f)
        builder.relativeMoveTo(7f, 8f)
        builder.cubicTo(1f, 2f, 3f, 4f, 5f, 6f)
        builder.close()

        assertEquals(
            listOf(
                PathNode.MoveTo(1f, 2f),
                PathNode.LineTo(3f, 4f),
                PathNode.HorizontalTo(5f),
                PathNode.VerticalTo(6f),
                PathNode.RelativeMoveTo(7f, 8f),
                PathNode.CurveTo(1f, 2f, 3f, 4f, 5f, 6f),
                PathNode.Close,
            ),
            builder.segments,
        )
    }

    @Test
    fun addParamFormEncodesOnlyTheValue() {
        val builder = PathBuilder()
        builder.addParam("a b", "a b&c=é")
        // Form encoding turns the space into +, & into %26, = into %3D and é into its UTF-8 bytes
        // %C3%A9, while the key keeps its space.
        assertEquals(listOf<Any>("a b=a+b%26c%3D%C3%A9"), builder.segments)
    }

    @Test
    fun modeTwoSharesTheListAndOtherModesCopyIt() {
        val given = arrayListOf<Any>("x=1")
        PathBuilder(2, given).moveTo(0f, 0f)
        assertEquals(2, given.size)

        val copy = PathBuilder(1, given)
        copy.close()
        assertEquals(2, given.size)
        // The copy holds x=1 plus the Close, while the given list keeps the two entries the mode-2
        // builder left in it.
        assertEquals(3, copy.segments.size)
    }

    @Test
    fun findMatchesTheExactClassWhileHasAcceptsSubclasses() {
        val sub = SubMarker()
        val builder = PathBuilder(2, arrayListOf<Any>(sub))

        assertNull(builder.findSegmentOfType(Marker::class.java))
        assertSame(sub, builder.findSegmentOfType(SubMarker::class.java))
        assertTrue(builder.hasSegmentOfType(Marker::class.java))
        assertFalse(builder.hasSegmentOfType(String::class.java))
    }
}
