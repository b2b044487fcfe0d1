// Written from its callers (ComposeLambda's case 14 restarts ScreenParts.scopedContent on it),
// because the compiled build's body is not in the tree.
package app.dropdown

import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

/** The state of a drop-down: whether its menu is open. */
class DropdownState {
    val expanded = mutableStateOf(false)
}

/** [content] in the menu of [state], shown while it is open; a tap outside closes it. */
@Composable
fun DropdownContent(state: DropdownState, content: @Composable () -> Unit) {
    DropdownMenu(state.expanded.value, { state.expanded.value = false }) { content() }
}
