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

// ---- app.search.MultiLambda's id 6: a measured size.

/** IntSize: a width and a height in pixels. */
typealias k_2 = androidx.compose.ui.unit.IntSize

/** Its packed value: the width in the high 32 bits, the height in the low 32. */
val androidx.compose.ui.unit.IntSize.a: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
