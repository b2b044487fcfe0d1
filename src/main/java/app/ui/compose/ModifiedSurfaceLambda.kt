/*
 * Wraps a HorizontalDivider call in a two-argument composable lambda that replays it with the
 * captured modifier, thickness and colour.
 */
package app.ui.compose

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import kotlin.jvm.internal.Lambda

class ModifiedSurfaceLambda(
    val modifier: Modifier,
    val width: Float,
    val color: Long,
    val changedFlags: Int,
    val flags: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int?, Unit> {

    /**
     * Passes the captured arguments on to HorizontalDivider, with the lowest bit of changedFlags
     * forced on.
     */
    override fun invoke(p1: Composer?, p2: Int?) {
        val composer = p1
        // Color(color.toULong()) rebuilds the colour from its packed 64-bit value, so color must
        // hold such a value rather than an ARGB int.
        runComposable(composer!!, changedFlags or 1) { HorizontalDivider(modifier, width.dp, Color(color.toULong())) }
    }
}
