package V5

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Shape

/* Maps the compiled build's shrunk name of ui's draw modifiers (V5.b) onto the library. */
object b {
    fun p(modifier: Modifier, shape: Shape) = modifier.clip(shape)

    fun K(modifier: Modifier) = modifier.clipToBounds()

    /** Modifier.imePadding: the comment field stays above the keyboard. */
    fun C(modifier: Modifier) = modifier.imePadding()

    /** Modifier.navigationBarsPadding. */
    fun E(modifier: Modifier) = modifier.navigationBarsPadding()
}

// ---- app.resultutil.AppScreens' home header: foundation-layout's window insets paddings, merged
// into this class.

/** Modifier.statusBarsPadding: the header's row clears the status bar. */
fun b.I(modifier: Modifier) = modifier.statusBarsPadding()
