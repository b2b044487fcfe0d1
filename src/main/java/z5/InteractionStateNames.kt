package z5

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.compose.valueOf

/* Maps the compiled build's shrunk names of foundation's interaction states (z5.b) onto them. */
object b {
    /** collectIsFocusedAsState() of [source]. */
    fun l(source: InteractionSource, composer: Composer, changed: Int): State<Boolean> = valueOf(composer) { source.collectIsFocusedAsState() }
}

// ---- app.resultutil.AppScreens.appNavHost: the dark theme.

/** Whether the app is drawn dark (app.ui.isDarkTheme, as ThemeUtils.isDarkTheme reads it). */
fun b.w(composer: Composer): Boolean = valueOf(composer) { app.ui.isDarkTheme() }
