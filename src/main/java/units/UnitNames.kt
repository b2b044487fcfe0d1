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
