package app.map

import androidx.compose.runtime.Composable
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
        // Style 0 renders clickable text. Every other value, including negatives, renders an
        // action button. Both receive the same title, handler, enabled flag and modifier.
        when (style) {
            0 -> {
                UiHelpers.showClickableText(
                    text = title,
                    onClick = content,
                    enabled = enabled,
                    modifier = modifier
                )
            }
            else -> {
                UiHelpers.showActionButton(
                    text = title,
                    onClick = content,
                    enabled = enabled,
                    modifier = modifier
                )
            }
        }
    }
}
