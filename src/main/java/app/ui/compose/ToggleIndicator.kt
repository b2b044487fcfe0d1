// Written from its callers because the compiled build's body is not in the tree (SwitchingComposeLambda's kind 5).
package app.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable

/** A selection indicator (material3's RadioButton) for a flag, clicking through a function reference. */
object ToggleIndicator {
    /** RadioButton(selected, onClick, modifier, enabled, colors, interactionSource). */
    @Suppress("UNCHECKED_CAST")
    fun indicator(
        selected: Boolean,
        onClick: A0.l_2?,
        modifier: Modifier?,
        enabled: Boolean,
        colors: RadioButtonColors?,
        interactionSource: MutableInteractionSource?,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer, changed) {
        RadioButton(selected, onClick as (() -> Unit)?, modifier ?: Modifier, enabled, colors ?: RadioButtonDefaults.colors(), interactionSource)
    }
}
