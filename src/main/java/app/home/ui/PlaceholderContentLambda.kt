package app.home.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.theme.AppSpacing
import kotlin.jvm.internal.Lambda

/**
 * Progress indicator shown inside an animated visibility block.
 */
class PlaceholderContentLambda(arity: Int) : Lambda<Any?>(arity), (Any?, Any?, Any?) -> Any? {

    /**
     * p1 and p3 are ignored and the changed flags are never checked, so the body runs in full on
     * every invocation and never skips.
     */
    public override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val composer = p2 as Composer
        // The box modifier takes the indicator's top and bottom spacing from AppSpacing, so the
        // indicator's vertical room depends on those values.
        val boxModifier: Modifier = Modifier.fillMaxWidth().padding(
            top = AppSpacing.indicatorTopPadding, bottom = AppSpacing.indicatorBottomPadding
        )
        // The indicator is aligned to the centre of the box. It is the only child of the box.
        runComposable(composer, 0) {
            Box(boxModifier) {
                CircularProgressIndicator(Modifier.size(24.dp).align(Alignment.Center))
            }
        }
        return Unit
    }

    companion object {
        /**
         * A single shared instance is used because the lambda captures no state.
         */
        @JvmField
        val INSTANCE = PlaceholderContentLambda(3)
    }
}
