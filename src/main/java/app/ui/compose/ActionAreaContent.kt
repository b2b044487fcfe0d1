// ActionAreaContent written from its caller (app.ui.compose.ComposeSlotLambda's branch 11): the compiled build's body is not in the tree.
package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import app.compose.runComposable

/** The action area that branch 11 shows while its data's action button is visible: its room; nothing tells what it shows of [viewModel]. */
class ActionAreaContent(val viewModel: ViewModel?) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = runComposable(composer, 0) { Box(Modifier) }
}
