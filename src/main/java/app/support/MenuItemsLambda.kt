/*
 * Bundles the eight arguments of an ItemOptionsDialog call, four of them () -> Unit lambdas, and
 * renders ItemOptionsDialog with them when invoked inside a composition.
 */
package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class MenuItemsLambda(
    val modifier: Modifier,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val expanded: Boolean,
    val showIcon: Boolean,
    val content: () -> Unit,
    val leadingIcon: () -> Unit,
    val trailingIcon: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        ItemOptionsDialog(modifier, enabled, onClick, expanded, showIcon, content, leadingIcon, trailingIcon)
    }
}
