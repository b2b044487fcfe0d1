package y0

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.compose.runComposable

/* Maps the compiled build's shrunk name of material3's Icon (y0.D_2) onto it, run on the caller's composer. */
object D_2 {
    /** Icon(painter, null, modifier, tint). */
    fun a(painter: Painter, modifier: Modifier, tint: Color, composer: Composer, changed: Int) =
        runComposable(composer, changed) { Icon(painter, null, modifier, tint) }
}
