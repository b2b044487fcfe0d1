/*
 * Stores a title and subtitle and renders OptionalSection with them when invoked in a composition,
 * taking the same call for every kind value.
 */
package app.support

import androidx.compose.runtime.Composable

class ContentLambda(
    val kind: Int,
    val title: String,
    val subtitle: String,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                OptionalSection(title, subtitle)
            }
            else -> {
                OptionalSection(title, subtitle)
            }
        }
    }
}
