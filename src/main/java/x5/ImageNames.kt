package x5

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.compose.runComposable

/* Maps the compiled build's shrunk class x5.g_2, into which its shrinker merged statics of several libraries, onto them: h is foundation's Image of a painter. */
object g_2 {
    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter); the set bits 8-64 of [defaults] keep the last four's defaults. */
    fun h(
        painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Alignment?, contentScale: ContentScale?, alpha: Float,
        colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, 0) {
        Image(
            painter, contentDescription, modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit,
            if (defaults and 32 != 0) 1f else alpha, colorFilter,
        )
    }
}
