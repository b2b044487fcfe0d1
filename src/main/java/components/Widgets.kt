package components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.screens.UiHelpers

/* The compiled build's made-up names of the app's widgets (components.Widgets). */
object Widgets {
    /** The app's action button (UiHelpers.showActionButton). */
    fun actionButton(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, onClick: () -> Unit, text: String, enabled: Boolean) =
        UiHelpers.showActionButton(changed, defaults, composer, modifier, onClick, text, enabled)

    /** A shadow of [elevation] dp; the set bits of [defaults] keep the default of clip (4). */
    fun shadow(modifier: Modifier, elevation: Float, shape: Shape, clip: Boolean, ambientColor: Color, spotColor: Color, defaults: Int) =
        modifier.shadow(elevation.dp, shape, if (defaults and 4 != 0) elevation > 0f else clip, ambientColor, spotColor)
}
