package app.ui.compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier

/**
 * A step of a modifier chain; [kind] picks it. Kind 14 pads by the window insets [captured] (a
 * sheet's popup box, ComposeLambda case 1).
 */
class ModifierLambda(val captured: Any?, val kind: Int) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = when (kind) {
        14 -> modifier.windowInsetsPadding(captured as WindowInsets)
        else -> throw IllegalArgumentException("No modifier of kind $kind")
    }
}
