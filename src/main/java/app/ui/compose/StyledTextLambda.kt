/*
 * Holds the arguments of a StyledTexts.styledText call and repeats that call when invoked with a
 * Composer as the first argument; the second argument is unused.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import app.compose.ComposerUtils.updateChangedFlags
import kotlin.jvm.internal.Lambda
import app.functional.ModifierCompanion
import app.textstyle.TextStyleHolder

// Re-invokes the styled text composable with the captured arguments.
class StyledTextLambda(
    val modifier: ModifierCompanion,
    val fontFamily: TextStyleHolder,
    val textAlign: Long,
    val fontWeight: Long,
    val maxLines: Long,
    val letterSpacing: Long,
    val minLines: Float,
    val autoSize: ColorConverter,
    val changed: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override operator fun invoke(a: Any?, b: Any?): Any? {
        // Throws ClassCastException if a is not a Composer.
        val composer = a as Composer
        // Sets the lowest bit of changed first, so 6 becomes 7, before the helper adjusts the
        // flags.
        val flags = updateChangedFlags(changed or 1)
        StyledTexts.styledText(
            modifier,
            fontFamily,
            textAlign,
            fontWeight,
            maxLines,
            letterSpacing,
            minLines,
            autoSize,
            composer,
            flags,
        )
        return Unit
    }
}
