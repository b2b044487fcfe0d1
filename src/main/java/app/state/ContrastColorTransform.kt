package app.state

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

/**
 * Lays the translucent scrim over a color to darken it.
 */
object ContrastColorTransform : (Color) -> Color {
    /**
     * Black at 0.3 alpha over white gives 0.7 in each channel.
     */
    override fun invoke(color: Color): Color {
        return SCRIM_COLOR.compositeOver(color)
    }
}
