/*
 * Holds every argument of a ModalBottomSheet call and makes that call through runComposable when
 * it is invoked with a composer. The Long fields become Colors by reading their bits as packed
 * colour values, elevation becomes dp, and the insets are supplied through a lambda.
 */
package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.compose.runComposable

@OptIn(ExperimentalMaterial3Api::class)
class SheetComposable(
    val content: () -> Unit,
    val modifier: Modifier,
    val sheetState: SheetState,
    val shape: Shape,
    val primaryColor: Long,
    val secondaryColor: Long,
    val elevation: Float,
    val overlayColor: Long,
    val colorSlot: ComposableLambda,
    val theme: WindowInsets,
    val tint: ComposableLambda,
    val flags: Int,
    val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * content is the first positional argument, so it fills ModalBottomSheet's onDismissRequest
     * rather than the sheet body; tint supplies the body.
     */
    override operator fun invoke(composer: Composer, changedParam: Int) {
        // Forwards every field to ModalBottomSheet. flags gets its lowest bit set, and changedParam
        // is unused.
        val i = flags or 1
        // The unchecked casts assume that colorSlot and tint have the shapes ModalBottomSheet
        // expects for the drag handle and the content.
        @Suppress("UNCHECKED_CAST")
        runComposable(composer, i) { ModalBottomSheet(
            content,
            modifier,
            sheetState,
            shape = shape,
            containerColor = Color(primaryColor.toULong()),
            contentColor = Color(secondaryColor.toULong()),
            tonalElevation = elevation.dp,
            scrimColor = Color(overlayColor.toULong()),
            dragHandle = colorSlot as @Composable () -> Unit,
            contentWindowInsets = { theme },
            content = tint as @Composable ColumnScope.() -> Unit,
        ) }
    }
}
