// A second copy of material3 1.3.1's DatePickerKt$Day$3, the restart lambda of its private Day (javap); left out of the build (see README).
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart lambda that recomposes [BlockContent] with the captured arguments.
 */
class ComposableBlockLambda(
    private val active: Boolean,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val checked: Boolean,
    private val expanded: Boolean,
    private val highlighted: Boolean,
    private val title: String,
    private val style: BlockStyle,
    private val content: ComposableLambda,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. The flags captured at the first call are reused
        // with bit 0 set, which forces BlockContent to run rather than skip.
        BlockContent(
            active,
            onClick,
            enabled,
            checked,
            expanded,
            highlighted,
            title,
            style,
            content,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
