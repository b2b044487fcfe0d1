package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import helpers.ComposeHelpers

/**
 * Written from its caller (helpers.ComposeHelpers.titledDialog), because the compiled build's restart
 * lambda is not in the tree: its kind 4 composes the titled dialog again.
 */
class DialogRestart(
    private val modifier: Modifier?,
    private val title: String,
    private val onDismissed: () -> Unit,
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        ComposeHelpers.titledDialog(modifier, title, onDismissed, composer, E0.q_2.W(changed or 1))
    }
}
