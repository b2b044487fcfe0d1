/*
 * Holds ActionButton arguments, with two colors kept as Long, and renders ActionButton when
 * invoked in a composition.
 */
package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class TextParamsLambda(
    val modifier: Modifier,
    val text: String,
    val style: Int,
    val onClick: () -> Unit,
    val startTime: Long,
    val endTime: Long,
    val enabled: Boolean,
    val visible: Boolean,
) {
    @Composable
    operator fun invoke() {
        // Each Long is reinterpreted through toULong as the packed value of a Compose Color.
        ActionButton(modifier, text, style, onClick, Color(startTime.toULong()), Color(endTime.toULong()), enabled, visible)
    }
}
