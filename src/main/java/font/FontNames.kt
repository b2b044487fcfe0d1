// Maps the compiled build's made-up names of ui's fonts (package font: the weights and the font
// family made of a list of fonts) onto the library's public API.
package font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/** The font weights. */
object FontStyle {
    @JvmField val NORMAL = FontWeight.Normal
    @JvmField val BOLD = FontWeight.Bold
    @JvmField val SEMI_BOLD = FontWeight.SemiBold
    @JvmField val MEDIUM = FontWeight.Medium
    @JvmField val LIGHT = FontWeight.Light
}

/** A font family of the given fonts. */
object FontListFontFamily {
    @JvmStatic
    fun of(fonts: List<Font>): FontFamily = FontFamily(fonts)
}
