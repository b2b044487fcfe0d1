/*
 * Collects Compose vector path commands and URL-encoded query parameters in one mutable list, in
 * the order of the calls. Each drawing method appends one PathNode. addParam, from ParamSink,
 * appends a key=value string. The two lookups scan the same list for entries of type Segment.
 * Callers read segments directly to use the result.
 */
package common

import query.ParamSink
import androidx.compose.ui.graphics.vector.PathNode.Close as PathNodeClose
import androidx.compose.ui.graphics.vector.PathNode.CurveTo as PathNodeCubicTo
import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo as PathNodeHorizontalTo
import androidx.compose.ui.graphics.vector.PathNode.LineTo as PathNodeLineTo
import androidx.compose.ui.graphics.vector.PathNode.MoveTo as PathNodeMoveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo as PathNodeRelativeMoveTo
import androidx.compose.ui.graphics.vector.PathNode.VerticalTo as PathNodeVerticalTo
import java.net.URLEncoder
import java.util.Locale

/**
 * Keeps path nodes, encoded query parameters and segments in one list.
 */
class PathBuilder : ParamSink {
    @JvmField
    val segments: ArrayList<Any>

    constructor() {
        segments = ArrayList(32)
    }

    // Mode 2 keeps the given list; any other mode works on a copy.
    constructor(mode: Int, segments: ArrayList<Any>) {
        this.segments = when (mode) {
            // With mode 2 the builder shares the caller's list, so later additions show up in that
            // list too.
            2 -> segments
            else -> ArrayList(segments)
        }
    }

    override fun addParam(key: String, value: String) {
        // Only the value is encoded: URLEncoder turns spaces into + and reserved characters into
        // %XX escapes, and the key goes in as is. Locale.US stops String.format from localizing.
        // Example: key q and value a b give "q=a+b".
        val encoded = URLEncoder.encode(value, "UTF-8")
        val formatted = String.format(Locale.US, "%s=%s", *arrayOf<Any?>(key, encoded))
        segments.add(formatted)
    }

    /**
     * Returns the first Segment whose class is exactly type, and null when there is none.
     * Subclasses do not match here.
     */
    fun findSegmentOfType(type: Class<*>): Segment? {
        for (segment in segments) {
            if (segment is Segment && segment.javaClass == type) {
                return segment
            }
        }
        return null
    }

    /**
     * Unlike findSegmentOfType, this also accepts subclasses of type. So for a supertype it can
     * return true while findSegmentOfType returns null.
     */
    fun hasSegmentOfType(type: Class<*>): Boolean {
        for (segment in segments) {
            if (segment is Segment && type.isAssignableFrom(segment.javaClass)) {
                return true
            }
        }
        return false
    }

    fun close() {
        segments.add(PathNodeClose)
    }

    fun moveTo(x: Float, y: Float) {
        segments.add(PathNodeMoveTo(x, y))
    }

    fun lineTo(x: Float, y: Float) {
        segments.add(PathNodeLineTo(x, y))
    }

    fun relativeMoveTo(x: Float, y: Float) {
        segments.add(PathNodeRelativeMoveTo(x, y))
    }

    fun verticalTo(y: Float) {
        segments.add(PathNodeVerticalTo(y))
    }

    fun horizontalTo(x: Float) {
        segments.add(PathNodeHorizontalTo(x))
    }

    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        segments.add(PathNodeCubicTo(x1, y1, x2, y2, x3, y3))
    }
}
