// DebugLambda written from its caller (app.dispatch.UiActionLambda's kind 25, which runs its render): the compiled build's body is not in the tree.
package app.debug

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable

/** A debug content that holds nothing: an empty box. */
class DebugLambda {
    fun render(changed: Int, composer: Composer) = runComposable(composer, changed) { Box(Modifier) }
}
