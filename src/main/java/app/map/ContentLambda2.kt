/*
 * Calls one of two UiHelpers composables, chosen by style, passing the flag ints and the current
 * composer ahead of the content arguments. Style 0 shows clickable text, and any other value shows
 * an action button.
 */
package app.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.screens.UiHelpers

/**
 * ✅ Lambda třída nahrazující anonymní lambda
 */
class ContentLambda2(
    private val modifier: Modifier,
    private val title: String,
    private val content: () -> Unit,
    private val enabled: Boolean,
    private val changed: Int,
    private val defaults: Int,
    private val style: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (style) {
            0 -> {
                // OR-ing 1 sets the lowest bit of changed, while defaults passes through
                // unchanged.
                UiHelpers.showClickableText(changed or 1, defaults, currentComposer, modifier, content, title, enabled)
            }
            else -> {
                UiHelpers.showActionButton(changed or 1, defaults, currentComposer, modifier, content, title, enabled)
            }
        }
    }
}
