package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.AppTheme
import app.theme.ColorScheme

/*
 * The theme's made-up names that the compiled build's screens use, mapped onto the app's theme
 * (app.theme): its colours, spacing and text styles.
 */

/** The app's colour scheme in force. */
object AppColors {
    val current: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = AppTheme.colors

    @Composable
    @ReadOnlyComposable
    fun current(): ColorScheme = AppTheme.colors
}

typealias AppDimens = app.theme.AppSpacing
typealias AppTypography = app.theme.Typography
typealias AppTextStyles = app.theme.Typography
