package app.drawing

import androidx.compose.ui.graphics.Color
import app.state.SystemBarsController

/** The system bars' colour as the Java effects (app.feed.PreferenceFlagSetter) set it, a packed Compose colour. */
object CanvasDrawing {
    /** The status bar in [color], with dark icons when [darkIcons] (SystemBarsController.setStatusBarColor). */
    @JvmStatic
    fun applyBarColor(controller: SystemBarsController, color: Long, darkIcons: Boolean) =
        controller.setStatusBarColor(Color(color.toULong()), darkIcons)
}
