// DismissContent written from its caller (app.dispatch.UiActionLambda's kind 11, which restarts its render): the compiled build's body is not in the tree.
package app.overlay

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable

/** A dismissed overlay's content, which holds nothing: an empty box. */
class DismissContent {
    fun render(changed: Int, composer: Composer) = runComposable(composer, changed) { Box(Modifier) }
}
