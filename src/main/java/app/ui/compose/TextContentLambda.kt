package app.ui.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.compose.runComposable

/**
 * Re-runs Icon with the captured arguments, with the lowest bit forced on in
 * changedFlags. maxLines, the default mask, is not passed on: the captured values stand in for it.
 */
class TextContentLambda(
    @JvmField val textLayout: Painter,
    @JvmField val text: String,
    @JvmField val modifier: Modifier,
    @JvmField val color: Long,
    @JvmField val changedFlags: Int,
    @JvmField val maxLines: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        runComposable(composer, changedFlags or 1) { Icon(
            textLayout,
            text,
            modifier,
            Color(color.toULong()),
        ) }
    }
}
