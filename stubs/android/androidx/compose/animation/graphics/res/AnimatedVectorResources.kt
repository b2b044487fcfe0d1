// Stand-in for androidx.compose.animation:animation-graphics, which no registry here serves (see
// vector/AnimatedImageVector.kt): an <animated-vector> resource read, and its painter. The painter
// draws the drawable and plays the animation as a fade over its length: in as [atEnd] turns true,
// out as it turns false; the targets' own property changes are not replayed.
package androidx.compose.animation.graphics.res

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import org.xmlpull.v1.XmlPullParser

private const val ANDROID = "http://schemas.android.com/apk/res/android"

/** The longest of an animator's own length and its children's (a <set> plays them together). */
private fun animatorDuration(resources: Resources, id: Int): Int {
    val parser = resources.getXml(id)
    var longest = 0
    while (parser.next() != XmlPullParser.END_DOCUMENT) {
        if (parser.eventType == XmlPullParser.START_TAG) {
            val duration = parser.getAttributeIntValue(ANDROID, "duration", 0)
            val offset = parser.getAttributeIntValue(ANDROID, "startOffset", 0)
            // Children of a set always count from the set's start here, so a sequential set gives
            // its longest child rather than the sum of its children, and repeat counts are
            // ignored; the library plays sequential children one after another.
            longest = maxOf(longest, offset + duration)
        }
    }
    return longest
}

@ExperimentalAnimationGraphicsApi
@Composable
fun AnimatedImageVector.Companion.animatedVectorResource(@DrawableRes id: Int): AnimatedImageVector {
    val resources = LocalContext.current.resources
    val (drawable, duration) = remember(id) {
        val parser = resources.getXml(id)
        var drawable = 0
        var duration = 0
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "animated-vector" -> drawable = parser.getAttributeResourceValue(ANDROID, "drawable", 0)
                "target" -> duration = maxOf(duration, animatorDuration(resources, parser.getAttributeResourceValue(ANDROID, "animation", 0)))
            }
        }
        drawable to duration
    }
    return AnimatedImageVector(ImageVector.vectorResource(drawable), duration)
}

private class FadingPainter(private val painter: VectorPainter) : Painter() {
    var fraction by mutableFloatStateOf(0f)
    override val intrinsicSize: Size get() = painter.intrinsicSize
    override fun DrawScope.onDraw() {
        with(painter) { draw(size, fraction) }
    }
}

@ExperimentalAnimationGraphicsApi
@Composable
fun rememberAnimatedVectorPainter(animatedImageVector: AnimatedImageVector, atEnd: Boolean): Painter {
    val painter = rememberVectorPainter(animatedImageVector.imageVector)
    val fraction by animateFloatAsState(if (atEnd) 1f else 0f, tween(animatedImageVector.totalDuration), label = "animatedVector")
    return remember(painter) { FadingPainter(painter) }.also { it.fraction = fraction }
}
