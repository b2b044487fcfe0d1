package brushes

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

// Maps the compiled build's made-up name of ui's Brush factory (package brushes).

object Gradients {
    /** Brush.horizontalGradient of [colors]; the defaults mask leaves startX, endX and the tile mode at theirs. */
    fun linear(colors: List<Color>, startX: Float, defaults: Int) = Brush.horizontalGradient(colors)
}
