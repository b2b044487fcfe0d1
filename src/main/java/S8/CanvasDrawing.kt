// Maps the compiled build's S8.CanvasDrawing.setBarsColor, accompanist's
// SystemUiController.setSystemBarsColor, onto the app's written-out controller
// (app.state.SystemBarsController), which spells it as its status and navigation bar setters.
package S8

import androidx.compose.ui.graphics.Color
import app.state.DEFAULT_COLOR_TRANSFORM
import app.state.SystemBarsController

object CanvasDrawing {
    /** setSystemBarsColor(color, darkIcons): both bars take [color]. */
    fun setBarsColor(controller: SystemBarsController, color: Color, darkIcons: Boolean) {
        controller.setStatusBarColor(color, darkIcons, DEFAULT_COLOR_TRANSFORM)
        controller.setNavigationBarColor(color, darkIcons, DEFAULT_COLOR_TRANSFORM)
    }
}

/** DrawScope's drawing calls in their compiled form; the set bits of [defaults] keep an argument's default. */
object a_2 {
    /** DrawScope.drawPath with a brush (bit 4 keeps alpha 1, bit 8 the fill style). */
    fun l(scope: androidx.compose.ui.graphics.drawscope.DrawScope, path: W0.g_2, brush: W0.N_2, alpha: Float, style: androidx.compose.ui.graphics.drawscope.DrawStyle?, defaults: Int) =
        scope.drawPath(path, brush, if (defaults and 4 != 0) 1f else alpha, if (defaults and 8 != 0) androidx.compose.ui.graphics.drawscope.Fill else style!!)

    /** DrawScope.drawRect with a brush, from [topLeft] over [size] (app.search.MultiLambda's id 6; bit 8 keeps alpha 1, bit 16 the fill style, bits 32 and 64 no colour filter and the default blend mode). */
    fun n(scope: androidx.compose.ui.graphics.drawscope.DrawScope, brush: W0.N_2, topLeft: androidx.compose.ui.geometry.Offset, size: androidx.compose.ui.geometry.Size, alpha: Float, style: androidx.compose.ui.graphics.drawscope.DrawStyle?, defaults: Int) =
        scope.drawRect(brush, topLeft, size, if (defaults and 8 != 0) 1f else alpha, if (defaults and 16 != 0) androidx.compose.ui.graphics.drawscope.Fill else style!!)
}
