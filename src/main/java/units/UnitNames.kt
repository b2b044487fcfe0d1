// Maps the compiled build's made-up name of ui's text units (package units) onto the library's
// public API.
package units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object TextUnits {
    @JvmStatic
    @JvmName("sp")
    fun sp(value: Int): TextUnit = value.sp
}

// ---- helpers.ComposeHelpers.titledDialog: the screen's density.
typealias ScreenDensity = androidx.compose.ui.unit.Density

// ---- app.support.SeekBarSyncCoroutine: a Dp in pixels, which Java can't reach under Density's
// value-class name (toPx-0680j_4).
object DpConversions {
    /** [dp] (a Dp's value) in pixels of [density]. */
    @JvmStatic
    fun toPx(density: androidx.compose.ui.unit.Density, dp: Float): Float = with(density) { androidx.compose.ui.unit.Dp(dp).toPx() }
}
