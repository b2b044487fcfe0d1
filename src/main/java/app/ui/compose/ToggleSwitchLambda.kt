/*
 * Wraps a call to OutlinedTextFieldDefaults.ContainerBox on owner in a two-argument composable
 * lambda that replays it with the captured values.
 */
package app.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalMaterial3Api::class)
class ToggleSwitchLambda(
    val owner: OutlinedTextFieldDefaults,
    val enabled: Boolean,
    val checked: Boolean,
    val colors: MutableInteractionSource,
    val textStyle: TextFieldColors,
    val shapeHolder: Shape,
    val width: Float,
    val height: Float,
    val changedFlags: Int,
    val flags: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int?, Unit> {

    /**
     * Forwards every captured argument to owner.ContainerBox unchanged, except changedFlags, which
     * gets its lowest bit set.
     */
    override fun invoke(p1: Composer?, p2: Int?) {
        val composer = p1
        // Arguments are passed by position: checked goes in as isError, the field named colors is
        // the interaction source, textStyle is the TextFieldColors and shapeHolder is the shape.
        // width and height become the focused and unfocused border thicknesses in dp.
        runComposable(composer!!, changedFlags or 1) { owner.ContainerBox(
            enabled, checked, colors, textStyle, shapeHolder, width.dp, height.dp
        ) }
    }
}
