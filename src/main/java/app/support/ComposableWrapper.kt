/*
 * Captures the thirteen arguments of a DetailTopBar call as fields, and renders DetailTopBar with
 * them when invoked inside a composition; the values are passed positionally in declaration order,
 * so reordering the fields changes which parameter each value reaches.
 */
package app.support

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class ComposableWrapper(
    val text: String,
    val width: Float,
    val onValueChange: (Int) -> Unit,
    val navigator: NavHostController,
    val enabled: Boolean,
    val maxLines: Int,
    val showBack: Boolean,
    val showMenu: Boolean,
    val onBack: () -> Unit,
    val onMenu: () -> Unit,
    val isLoading: Boolean,
    val title: String,
    val subtitle: String,
) {
    @Composable
    operator fun invoke() {
        DetailTopBar(text, width, onValueChange, navigator, enabled, maxLines, showBack, showMenu, onBack, onMenu, isLoading, title, subtitle)
    }
}
