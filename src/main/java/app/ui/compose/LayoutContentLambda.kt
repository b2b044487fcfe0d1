/*
 * Builds button-style content in two layers chosen by variant. Variant 0 lays the content out in a
 * centered Row with the button minimum size and the captured padding. Any other variant wraps a
 * variant-0 copy of itself in a composable lambda and runs it under the labelLarge text style.
 * Each layer skips its work when the composer reports its inputs unchanged.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.runComposable

class LayoutContentLambda(
    @JvmField val rowScope: PaddingValues,
    @JvmField val content: ComposableLambda,
    @JvmField val flags: Int,
    @JvmField val variant: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            // Row holding the content
            0 -> {
                // The 0xb mask keeps the low flag bits, and a result of exactly 2 means no input
                // changed. Changed 2 or 6 gives 2 and is skipped if the composer allows it, while
                // changed 3 gives 3 and composes.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.defaultMinSize(ButtonDefaults.MinWidth, ButtonDefaults.MinHeight).padding(
                        rowScope
                    )
                    val arrangement = Arrangement.Center
                    val alignment = Alignment.CenterVertically
                    // Bits 28 to 30 of flags land in bits 10 to 12 here, and after the shift in
                    // the Row call they end up in bits 4 to 6 of the content's flags. With flags 0
                    // the content receives 6, since 0x1b0 shr 6 and 0x70 is 0.
                    val contentFlags = flags shr 18 and 0x1c00 or 0x1b0
                    // The content runs with the Row's scope as its receiver.
                    runComposable(composer, 0) {
                        Row(modifier, arrangement, alignment) { content.invoke(this, currentComposer, contentFlags shr 6 and 0x70 or 6) }
                    }
                }
            }
            // Provides the label text style around the row variant
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The inner lambda reuses the same captured values but with variant 0, so the
                    // text style is provided around the Row layer instead of re-entering this
                    // branch.
                    val rowContent = composableLambda(composer, -2136309793, true, LayoutContentLambda(rowScope, content, flags, 0))
                    runComposable(composer, 48) {
                        val style = MaterialTheme.typography.labelLarge
                        ProvideTextStyle(style) { rowContent.invoke(currentComposer, 0) }
                    }
                }
            }
        }
    }
}
