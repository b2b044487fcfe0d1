// ScaffoldContent written from its caller (app.dispatch.UiActionLambda's kind 2, which restarts its render): the compiled build's body is not in the tree.
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable

/** A scaffold's content that holds nothing: an empty box over the scaffold's room. */
class ScaffoldContent {
    fun render(changed: Int, composer: Composer) = runComposable(composer, changed) { Box(Modifier.fillMaxSize()) }
}
