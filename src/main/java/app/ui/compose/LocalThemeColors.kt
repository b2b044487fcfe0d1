package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.appColors
import app.theme.ColorScheme

/** The app's colour scheme in force (appColors), under the name some screens read it by. */
object LocalThemeColors {
    val current: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = appColors

    /** The same scheme's composition local, which hand-driven code consumes. */
    val local get() = app.theme.LocalColorScheme
}
