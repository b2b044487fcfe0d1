// Written from its caller (com.bumptech.glide.c.f, the home map page): the compiled build's body is not in the tree.
package overlay

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.appColors

/** An overlay's shown flag and the toggle that flips it. */
class OverlayState(val visible: Boolean, val toggle: () -> Unit)

/** The page's menu: a menu button that toggles the overlay, and the menu while it is shown (nothing names its entries). */
object OverlayMenu {
    fun menu(visible: Boolean, state: OverlayState, modifier: Modifier, composer: Composer, changed: Int) =
        app.compose.runComposable(composer, changed) {
            Box(modifier) {
                IconButton(onClick = state.toggle) { Icon(Icons.Filled.Menu, null, tint = appColors.onSurface) }
                DropdownMenu(expanded = visible, onDismissRequest = state.toggle) {}
            }
        }
}
