// Maps the compiled build's shrunk name of foundation's border modifier (e1.c) onto it.
package e1

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object c {
    /** Modifier.border(width in dp, color, shape). */
    fun o(modifier: Modifier, width: Float, color: Color, shape: Shape) = modifier.border(width.dp, color, shape)
}
