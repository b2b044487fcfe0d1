package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.ColorScheme
import app.theme.appColors
import com.facebook.CallbackManager

/** The app's colours in force here, under the name ProfileUiHelpers uses: [appColors]. */
object ThemeColors {
    val current: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = appColors
}

/** The Facebook callback manager that the activity hands its results to; a new one outside it. */
val LocalCallbackManager = staticCompositionLocalOf { CallbackManager.Factory.create() }
