// Maps the made-up holder of the home map page's (com.bumptech.glide.c.f's) image onto foundation's Image.
package composables

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object Images {
    /** Image; the set bits of [defaults] keep the default of alignment (8), content scale (16) and alpha (32). */
    fun image(
        painter: Painter, description: String?, modifier: Modifier, alignment: Alignment?, scale: ContentScale?, alpha: Float,
        colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) = app.compose.runComposable(composer, changed) {
        Image(
            painter, description, modifier,
            if (defaults and 8 != 0 || alignment == null) Alignment.Center else alignment,
            if (defaults and 16 != 0 || scale == null) ContentScale.Fit else scale,
            if (defaults and 32 != 0) 1f else alpha,
            colorFilter,
        )
    }
}
