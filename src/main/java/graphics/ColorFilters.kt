// Maps the made-up names of the home map page's (com.bumptech.glide.c.f's) tint onto ui-graphics' public colour filter:
// a colour in a blend mode (ui-graphics' blend modes are numbered in the platform's BlendMode order; PorterDuff.Mode shares it up to Xor).
package graphics

import android.graphics.PorterDuff
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb

/** The platform colour filter as ui-graphics' ColorFilter; [color] and [blendMode] are the platform filter's. */
@Suppress("UNUSED_PARAMETER")
fun TintFilter(color: Color, blendMode: Int, platformFilter: android.graphics.ColorFilter) = platformFilter.asComposeColorFilter()

object BlendFilterFactory {
    val INSTANCE = this

    fun create(color: Color, blendMode: Int): android.graphics.ColorFilter =
        android.graphics.BlendModeColorFilter(color.toArgb(), android.graphics.BlendMode.values()[blendMode])
}

object ColorMappings {
    fun toArgb(color: Color) = color.toArgb()

    fun toBlendMode(blendMode: Int) = when (blendMode) {
        in 0..11 -> PorterDuff.Mode.values()[blendMode]
        12 -> PorterDuff.Mode.ADD
        13 -> PorterDuff.Mode.MULTIPLY
        14 -> PorterDuff.Mode.SCREEN
        15 -> PorterDuff.Mode.OVERLAY
        16 -> PorterDuff.Mode.DARKEN
        17 -> PorterDuff.Mode.LIGHTEN
        else -> PorterDuff.Mode.SRC_OVER
    }
}
