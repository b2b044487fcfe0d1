// Maps the compiled build's made-up names of package geometry onto Compose ui-geometry's public API.
package geometry

import androidx.compose.ui.geometry.Offset

object OffsetSupport {
    /** Offset.Unspecified. */
    val unspecified: Offset = Offset.Unspecified
}
