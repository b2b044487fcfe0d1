/*
 * Holds the arguments for one WarningBanner call and renders it when invoked inside a composition,
 * with both branches of the kind switch passing the same three values.
 */
package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ButtonLambda(
    val modifier: Modifier,
    val enabled: Boolean?,
    val text: String,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                WarningBanner(modifier, enabled, text)
            }
            else -> {
                WarningBanner(modifier, enabled, text)
            }
        }
    }
}
