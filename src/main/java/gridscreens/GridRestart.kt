/*
 * Captures a grid screen's padding, navigation controller, items and selection. When invoked, it
 * runs again the screen that kind picks.
 */
package gridscreens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import helpers.ComposeHelpers

/** The restart of a grid screen; kind 9 is the gallery's grid (ComposeHelpers.itemGrid). */
class GridRestart(
    private val contentPadding: PaddingValues, private val navController: NavController, private val items: List<*>,
    private val selection: Int, private val changed: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Recomposition calls this with the composer, and the flag argument it passes is ignored.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // Only kind 9 is handled. Any other kind draws nothing.
        when (kind) {
            // changed or 1 sets the lowest bit before E0.q_2.W receives it, so 8 becomes 9.
            9 -> ComposeHelpers.itemGrid(contentPadding, navController, items, selection, composer, E0.q_2.W(changed or 1))
        }
    }
}
