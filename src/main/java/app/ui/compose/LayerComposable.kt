/*
 * Draws a shadowed, clipped and tinted Box around the given composable content, as a two-argument
 * lambda that takes the Composer and change flags. invoke either skips the group when nothing
 * changed, or builds the layer's modifier chain and passes content its own change bits.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.compose.runComposable
import kotlin.jvm.internal.Lambda

class LayerComposable(
    val modifier: Modifier,
    val brush: Shape,
    val offsetBits: Long,
    val strokeWidth: Float,
    val flags: Int,
    val alpha: Float,
    val content: ComposableLambda
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val composer = o1 as Composer
        // Masking with 0xb keeps the change bits; exactly 2 with a skipping composer means nothing
        // changed, so the group is skipped.
        val changed = (o2 as Number).toInt() and 0xb
        val unit = Unit
        if (changed == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The colour takes the tonal elevation where it is the theme's surface colour.
            runComposable(composer, 0) {
                val colorScheme = MaterialTheme.colorScheme
                // offsetBits holds a packed Color. If it equals the scheme's surface, it is
                // replaced by the surface tinted for strokeWidth dp of elevation.
                val backgroundColor = if (Color(offsetBits.toULong()) == colorScheme.surface) colorScheme.surfaceColorAtElevation(Dp(strokeWidth)) else Color(offsetBits.toULong())
                val elevation = alpha
                val layerModifier = modifier.shadow(Dp(elevation), brush, false).background(backgroundColor, brush).clip(brush)
                    .semantics(false) { isTraversalGroup = true }
                    .pointerInput(unit) {}
                // Shifting by 21 and masking with 0xe yields content's bits: for example, flags
                // 0x600000 gives 3, then 2.
                val contentChanged: Int = flags shr 21 and 0xe
                Box(layerModifier, Alignment.TopStart, true) { content.invoke(currentComposer, contentChanged) }
            }
        }
        return unit
    }
}
