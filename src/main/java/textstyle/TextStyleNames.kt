// Maps the compiled build's made-up name of ui's TextStyle (package textstyle) onto the library's
// public API.
package textstyle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * TextStyle's constructor as the compiled build calls it: the given colour, size, weight and
 * family, and the defaults mask that leaves every other parameter at its default (a null weight
 * is the default one).
 */
object FontWeightValue {
    @JvmStatic
    @JvmName("of")
    fun of(color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily, defaults: Int): TextStyle =
        TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily)
}

/** TextAlign of its packed value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End), as the compiled build builds it. */
fun TextAlignment(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}

/**
 * A span's foreground as the compiled build merges it (ui-text keeps its TextForegroundStyle
 * internal): the brush, null for a plain colour, and its alpha, as SpanStyle's public brush
 * constructor takes them.
 */
class Foreground(val brush: androidx.compose.ui.graphics.Brush?, val alpha: Float) {
    fun alpha(): Float = alpha
}

object Foregrounds {
    fun from(brush: androidx.compose.ui.graphics.Brush?, alpha: Float) = Foreground(brush, alpha)
}
