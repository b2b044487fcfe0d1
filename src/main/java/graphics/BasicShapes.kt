package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

/* The compiled build's made-up name of ui's basic shapes. */
object BasicShapes {
    val rectangle = RectangleShape
}

/** The compiled build's made-up name of ui's Color factory: an ARGB word to a Color's packed value. */
object BorderStroke {
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}

/** ui's Brush, a solid colour's brush and a colour, under the compiled build's made-up names. */
typealias ColorSource = androidx.compose.ui.graphics.Brush
typealias SolidSource = androidx.compose.ui.graphics.SolidColor
fun ColorValue(color: Color) = color
