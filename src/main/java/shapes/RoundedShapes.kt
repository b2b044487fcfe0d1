package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/* The compiled build's made-up names of foundation's rounded shapes (dp radii as floats). */
object RoundedShapes {
    fun rounded(radius: Float) = RoundedCornerShape(radius.dp)
    fun roundedTop(topStart: Float, topEnd: Float) = RoundedCornerShape(topStart = topStart.dp, topEnd = topEnd.dp)
}
