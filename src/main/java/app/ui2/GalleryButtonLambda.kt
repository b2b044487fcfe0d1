/*
 * Adapts a TitledSection call to a two-argument function that takes a Composer, so the section can
 * be passed where a composable function object is expected. Null content falls back to an empty
 * slot, and a null tag falls back to an empty message.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable

class GalleryButtonLambda(
    private val modifier: Modifier,
    private val text: String,
    private val iconRes: Int,
    private val action: () -> Unit,
    private val contentDescription: String?,
    private val content: (@Composable () -> Unit)?,
    private val tag: String?,
    private val enabled: Boolean
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {

        runComposable(p1 as Composer, 1) {
        TitledSection(
            modifier,
            text,
            iconRes,
            action,
            contentDescription,
            content ?: {},
            tag ?: "",
            enabled
        )
        }
    }
}
