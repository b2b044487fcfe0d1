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

object AppTheme {
    /**
     * All-zero colors. Its last argument differs from LIGHT's: 0xFFFFFF sets every default bit,
     * so each color is the built-in one, the scheme of the light mode.
     */
    @JvmField
    val DEFAULT: ColorScheme = ColorScheme(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0xFFFFFF)
    /** Its own colors throughout (no default bit of a parameter is set): the dark mode's scheme. */
    @JvmField
    val LIGHT: ColorScheme
    /**
     * Mutable. Typography reads it only once, when Typography loads.
     */
    @JvmField
    var current: ColorScheme = DEFAULT

    init {
        LIGHT = ColorScheme(
                Color(4293263699L).value.toLong(),
                Color(4280422182L).value.toLong(),
                Color(4279046689L).value.toLong(),
                Color(4285005824L).value.toLong(),
                Color(4280231219L).value.toLong(),
                Color(4279770668L).value.toLong(),
                Color(4294967295L).value.toLong(),
                Color(4278981153L).value.toLong(),
                Color(4294967295L).value.toLong(),
                Color(4294964211L).value.toLong(),
                Color(4281349698L).value.toLong(),
                Color(4286875793L).value.toLong(),
                12536132);
        // Starts as a separate all-zero scheme with the same arguments as DEFAULT, not LIGHT.
        AppTheme.current = ColorScheme(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0xFFFFFF)
    }

    @JvmStatic
    fun getCurrent(): ColorScheme {
        return current
    }

    /** The scheme that the enclosing [AppTheme] content gives, or [current] outside one. */
    val colors: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current
}

internal val LocalAppColors = staticCompositionLocalOf { AppTheme.current }

/** The scheme in force here: the same as [AppTheme.colors]. */
val appColors: ColorScheme
    @Composable
    @ReadOnlyComposable
    get() = AppTheme.colors

/**
 * The app's theme: the light or the dark scheme of its own ([AppTheme.colors], and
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
