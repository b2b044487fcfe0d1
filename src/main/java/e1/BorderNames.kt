// Maps the compiled build's shrunk name of foundation's border modifier (e1.c) onto it.
package e1

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object c {
    /** Modifier.border(width in dp, color, shape). */
    fun o(modifier: Modifier, width: Float, color: Color, shape: Shape) = modifier.border(width.dp, color, shape)
}

/** ui's Dialog(onDismissRequest, properties, content), as app.map.DispatchLambda's variant 5 calls it; no properties means the default ones. */
@androidx.compose.runtime.Composable
fun c.c(onDismiss: () -> Unit, properties: androidx.compose.ui.window.DialogProperties?, content: androidx.compose.runtime.internal.ComposableLambda) =
    androidx.compose.ui.window.Dialog(onDismiss, properties ?: androidx.compose.ui.window.DialogProperties()) { content(androidx.compose.runtime.currentComposer, 0) }

/** The Dialog (c.c) on a given Composer, as ComposeUiUtils.showGalleryScreen calls it. */
fun c.c(
    onDismiss: () -> Any?, properties: androidx.compose.ui.window.DialogProperties?, content: androidx.compose.runtime.internal.ComposableLambda,
    composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
) = app.compose.runComposable(composer, 0) { c({ onDismiss() }, properties, content) }
