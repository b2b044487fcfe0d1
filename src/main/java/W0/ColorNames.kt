// Maps the compiled build's shrunk Compose graphics names (androidx.compose.ui.graphics' Color)
// onto the library's public API.
package W0

import androidx.compose.ui.graphics.Color

typealias s_2 = Color

/** Color.Black */
val Color.Companion.g: Color get() = Black

/** Color.Gray */
val Color.Companion.d: Color get() = Gray
