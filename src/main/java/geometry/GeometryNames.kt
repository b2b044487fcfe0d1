// Maps the compiled build's made-up names of package geometry onto Compose ui-geometry's public API.
package geometry

import androidx.compose.ui.geometry.Offset

object OffsetSupport {
    /** Offset.Unspecified. */
    val unspecified: Offset = Offset.Unspecified
}

/** Compose's Rect: its left, top, right and bottom edges. */
typealias Bounds = androidx.compose.ui.geometry.Rect
