// Maps the compiled build's made-up name of ui's resource fonts (package fontres) onto the
// library's public API.
package fontres

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/** A font from a font resource, of the given weight. */
object TopBarHelper {
    @JvmStatic
    fun font(resId: Int, weight: FontWeight): Font = Font(resId, weight)
}
