/*
 * Holds the arguments of a ForwardingContent.forward call and repeats that call when invoked with
 * a Composer as the first argument; the second argument is ignored. The file-level Suppress lets
 * the code call Compose's internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Re-invokes the forwarded composable with the captured arguments.
class ForwardingComposeLambda(
    val scrollState: ScrollingContentState,
    val fraction: Modifier,
    val containerShape: W0.L_2,
    val colors: Long,
    val elevation: Long,
    val shape: Long,
    val contentColor: Long,
    val tonalElevation: Long,
    val changed: Int,
    val changed1: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override operator fun invoke(a: Any?, b: Any?): Any? {
        val composer = a as Composer
        // Sets the lowest bit before updateChangedFlags, so a changed value of 4 becomes 5;
        // changed1 is passed on unmodified.
        val flags = updateChangedFlags(changed or 1)
        ForwardingContent.forward(
            scrollState,
            fraction,
            containerShape,
            colors,
            elevation,
            shape,
            contentColor,
            tonalElevation,
            composer,
            flags,
            changed1,
        )
        return Unit
    }
}
