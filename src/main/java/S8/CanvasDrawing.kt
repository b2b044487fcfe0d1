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
