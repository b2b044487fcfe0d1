package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

// The composable half of the theme, which Java can't hold; its schemes are AppTheme.java's.
// AppTheme.DEFAULT sets every default bit (each colour the built-in one): the light mode's scheme.
// AppTheme.LIGHT has its own colours throughout: the dark mode's scheme.

internal val LocalAppColors = staticCompositionLocalOf { AppTheme.current }

/** The scheme that the enclosing [AppTheme] content gives, or [AppTheme.current] outside one. */
val appColors: ColorScheme
    @Composable
    @ReadOnlyComposable
    get() = LocalAppColors.current

/**
 * The app's theme: the light or the dark scheme of its own ([appColors], and
 * [AppTheme.current] for code outside composition) and Material's colors from [LightColors] or
 * [DarkColors].
 */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val scheme = if (darkTheme) AppTheme.LIGHT else AppTheme.DEFAULT
    AppTheme.current = scheme
    val materialColors = if (darkTheme) {
        darkColorScheme(
            primary = Color(DarkColors.DARK_PRIMARY.toULong()),
            surface = Color(DarkColors.DARK_SURFACE.toULong()),
            error = Color(DarkColors.DARK_ERROR.toULong()),
        )
    } else {
        lightColorScheme(
            primary = Color(LightColors.PRIMARY.toULong()),
            onPrimary = Color(LightColors.ON_PRIMARY.toULong()),
            secondary = Color(LightColors.SECONDARY.toULong()),
            onSecondary = Color(LightColors.ON_SECONDARY.toULong()),
            surface = Color(LightColors.SURFACE.toULong()),
            background = Color(LightColors.BACKGROUND.toULong()),
            error = Color(LightColors.ERROR.toULong()),
            outline = Color(LightColors.OUTLINE.toULong()),
        )
    }
    CompositionLocalProvider(LocalAppColors provides scheme) {
        MaterialTheme(colorScheme = materialColors, content = content)
    }
}
