// Maps the compiled build's made-up name of package clipping onto ui's clip modifier.
package clipping

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object ClipModifiers {
    fun clip(modifier: Modifier, shape: Shape) = modifier.clip(shape)
}
