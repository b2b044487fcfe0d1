package widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import helpers.ComposeHelpers

/**
 * Written from its caller (helpers.ComposeHelpers.itemList), because the compiled build's restart
 * lambda is not in the tree: its kind 22 composes the item list again with its items, padding and
 * nav controller.
 */
class RestartAction(
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
    private val items: List<*>,
    private val contentPadding: PaddingValues,
    private val navController: NavController,
    @Suppress("unused") private val flag: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        ComposeHelpers.itemList(items, contentPadding, navController, composer, E0.q_2.W(changed or 1))
    }
}
