package app.ui.compose

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.compose.runComposable

class ComposableWrapper(
    val seed: Long,
    val style: TextStyle,
    val content: (Composer, Int) -> Unit,
    val flags: Int,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Forces the lowest flag bit on. The incoming changed argument is not used. (The runtime's
        // updateChangedFlags is internal; the bridged content reads only the forced bit.)
        val i = flags or 1
        // The content runs with seed as its content colour and style merged into the text style.
        runComposable(composer, i) {
            CompositionLocalProvider(LocalContentColor provides Color(seed.toULong()), LocalTextStyle provides LocalTextStyle.current.merge(style)) { content(currentComposer, 0) }
        }
    }
}
