// BodyContent written from its caller (app.dispatch.UiActionLambda's kind 26, which restarts its render): the compiled build's body is not in the tree.
package app.debug

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable

/** A body that holds nothing: an empty box over its room. */
class BodyContent {
    fun render(changed: Int, composer: Composer) = runComposable(composer, changed) { Box(Modifier.fillMaxSize()) }
}
