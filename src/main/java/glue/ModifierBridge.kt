// Written from its caller (com.bumptech.glide.c.f, the home map page): the compiled build's body is not in the tree.
package glue

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import overlay.OverlayState

/** A modifier under an overlay: while the overlay shows, a tap on it toggles the overlay away. */
object ModifierBridge {
    fun withOverlay(modifier: Modifier, overlay: OverlayState) = if (overlay.visible) modifier.clickable(onClick = overlay.toggle) else modifier
}
