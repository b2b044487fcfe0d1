// Written from its caller (app.action.ToggleDisplayCoroutine); the compiled build's body is not in the tree.
package drawing

import app.state.SystemBarsController

/** The system bars' colour, set from a coroutine in Java. */
object CanvasDrawing {
    /** Both system bars in [color] (a packed Color), with dark icons when [darkIcons] (ui.CanvasDrawing.applySystemBars). */
    @JvmStatic
    fun updateSystemBars(controller: SystemBarsController, color: Long, darkIcons: Boolean) =
        ui.CanvasDrawing.applySystemBars(controller, color, darkIcons)
}
