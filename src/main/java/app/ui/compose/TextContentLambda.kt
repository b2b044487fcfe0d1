package app.ui.compose

import app.functional.Modifier
import graphics.PainterSource
import runtime.ComposeUtils
import app.compose.Composer

/**
 * Re-runs IconHelper.show with the captured arguments, with the lowest bit forced on in
 * changedFlags. maxLines is passed on unchanged as the last argument.
 */
class TextContentLambda(
    @JvmField val textLayout: PainterSource,
    @JvmField val text: String,
    @JvmField val modifier: Modifier,
    @JvmField val color: Long,
    @JvmField val changedFlags: Int,
    @JvmField val maxLines: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        IconHelper.show(
            textLayout,
            text,
            modifier,
            color,
            composer,
            ComposeUtils.updateChangedFlags(changedFlags or 1),
            maxLines
        )
    }
}
