/*
 * Runs content under a LocalContentColor built from seed's bits, and skips the body when the
 * composer reports unchanged inputs.
 */
package app.ui.compose

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import app.compose.runComposable

class SheetHost(
    val seed: Long,
    val content: (Composer, Int) -> Unit,
    val flags: Int,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Masked flags equal to exactly 2, while the composer is skipping, mean nothing changed.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val values = arrayOf(LocalContentColor provides Color(seed.toULong()))
            // Moves flags bits 7 to 9 into bits 4 to 6 and sets bit 3, so flags 128 gives 24.
            val i = (flags shr 3 and 112) or 8
            @Suppress("UNCHECKED_CAST")
            runComposable(composer, i) { CompositionLocalProvider(*values, content = content as @Composable () -> Unit) }
        }
    }
}
