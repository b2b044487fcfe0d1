package insets

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/* The compiled build's made-up names of the window-inset and clip modifiers (insets.InsetModifiers). */
object InsetModifiers {
    /** Clear of the navigation bar. */
    fun windowInsetPadding(modifier: Modifier) = modifier.navigationBarsPadding()

    /** Clear of the keyboard. */
    fun bottomInsetPadding(modifier: Modifier) = modifier.imePadding()

    fun clip(modifier: Modifier, shape: Shape) = modifier.clip(shape)
}
