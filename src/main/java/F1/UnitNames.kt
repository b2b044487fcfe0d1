// Maps the compiled build's shrunk names of Compose's unit package (androidx.compose.ui.unit)
// onto the library's public API.
package F1

import androidx.compose.ui.unit.Density

/** Density: the screen's density and font scale, and the dp/px/sp conversions on them. */
typealias b = Density

typealias l_2 = androidx.compose.ui.unit.LayoutDirection

// ---- app.resultutil.AppScreens' first game point sheet.

/** Density.toDp of a size in pixels. */
fun Density.E(px: Int) = px.toDp()
