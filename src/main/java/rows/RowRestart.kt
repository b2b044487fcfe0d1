package rows

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import helpers.ComposeHelpers

/**
 * The compiled build's restart lambda of a labelled row (kind 2, the one the app sets): it
 * composes ComposeHelpers.labeledValueRow again with its modifier, label and value.
 */
class RowRestart(
    private val modifier: Modifier?, private val label: String, private val value: String, private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            2 -> ComposeHelpers.labeledValueRow(modifier, label, value, composer, E0.q_2.W(changed or 1))
        }
    }
}
