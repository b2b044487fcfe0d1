// Maps the compiled build's shrunk L7.a_2.w, which builds the gradient of app.search.MultiLambda's
// id 6, onto the library's public API (Brush.horizontalGradient).
package L7

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object a_2 {
    /** Brush.horizontalGradient(colors, 0, endX); bit 8 of [defaults] keeps the tile mode's default (Clamp). */
    fun w(colors: List<Color>, endX: Float, defaults: Int) = Brush.horizontalGradient(colors, 0f, endX)
}
