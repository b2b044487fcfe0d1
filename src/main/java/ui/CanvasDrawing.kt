// Written from its caller (app.support.SeekBarSyncCoroutine); the compiled build's body is not in the tree.
package ui

import androidx.compose.ui.graphics.Color
import app.state.SystemBarsController

/** The system bars' colour, set from a coroutine in Java. */
object CanvasDrawing {
    /** Both system bars in [color] (a packed Color), with dark icons when [darkIcons]. */
    @JvmStatic
    fun applySystemBars(controller: SystemBarsController, color: Long, darkIcons: Boolean) =
        controller.setSystemBarsColor(Color(color.toULong()), darkIcons)
}
