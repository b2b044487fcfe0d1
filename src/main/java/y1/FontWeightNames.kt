// Maps the compiled build's shrunk name of ui-text's FontWeight companion (y1.x_2) onto its weights.
package y1

import androidx.compose.ui.text.font.FontWeight

object x_2 {
    val Y = FontWeight.Normal
    val Z = FontWeight.Medium
}
