// Maps the compiled build's shrunk Compose graphics names (androidx.compose.ui.graphics' Color)
// onto the library's public API.
package W0

import androidx.compose.ui.graphics.Color

typealias s_2 = Color

/** A Color of its packed value, as the compiled build boxes it. */
fun s_2(packed: Long) = Color(packed.toULong())

/** Its packed value. */
val Color.a: Long get() = value.toLong()

/** Color.Black */
val Color.Companion.g: Color get() = Black

/** Color.Gray */
val Color.Companion.d: Color get() = Gray

/** A brush (a solid colour or a gradient), which a border or a cursor is drawn with. */
typealias N_2 = androidx.compose.ui.graphics.Brush

// ---- app.search.MultiLambda's id 6: a scheme's colour, boxed as it is given.
fun s_2(color: Color) = color
