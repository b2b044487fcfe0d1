package widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.compose.runComposable

/*
 * The compiled build's made-up names of package widgets: foundation's Spacer (widgets.Spacers),
 * material3's Icon (IconView), a click (ClickHandler) and the app's colours (Palette, PaletteLocals).
 */
object Spacers {
    fun spacer(composer: Composer, modifier: Modifier) = runComposable(composer, 0) { Spacer(modifier) }
}

typealias ClickHandler = () -> Any?

typealias Palette = app.theme.ColorScheme

object PaletteLocals {
    val palette = app.theme.LocalAppColors
}

/** The scheme's background colour. */
fun app.theme.ColorScheme.backgroundColor() = background

object IconView {
    /** Icon; the set bit 8 of [defaults] keeps the default tint. */
    fun icon(painter: Painter, description: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, 0) {
            if (defaults and 8 != 0) Icon(painter, description, modifier) else Icon(painter, description, modifier, Color(tint.toULong()))
        }
}
