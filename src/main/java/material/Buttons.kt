package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.runComposable

/**
 * Written from its caller (helpers.ComposeHelpers.titledDialog), because the compiled build's body is
 * not in the tree: button is a clickable surface of [color] whose content gets [padding]. Nothing
 * tells what the other arguments set, so they are left unused.
 */
object Buttons {
    @Suppress("UNUSED_PARAMETER")
    fun button(
        onClick: () -> Unit, modifier: Modifier, enabled: Any?, shape: Any?, color: Color, contentColor: Long, elevation: Float,
        shadowColor: Long, border: Any?, padding: PaddingValues, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, 0) {
        Surface(onClick = onClick, modifier = modifier, color = color) { content.invoke(padding, currentComposer, 0) }
    }
}
