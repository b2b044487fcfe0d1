package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

// The theme's colours and text styles under the holder names some screens use.

object AppColors {
    val palette: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = appColors

    /** The scheme in force, for hand-driven code outside a composable (ComposableContentLambda's tags 10 and 13). */
    val scheme: ColorScheme get() = AppTheme.current
}

object AppTextStyles {
    val title = Typography.TITLE_LARGE
    val body = Typography.CAPTION
}

/** The theme's colours as a composition local ([appColors]'s), under the name hand-driven code reads them by. */
val LocalColorScheme: androidx.compose.runtime.CompositionLocal<ColorScheme> get() = LocalAppColors

/** A list row's text and trailing icon colours, under the names ComposeScreenLambda's rows read them by. */
val ColorScheme.listText: androidx.compose.ui.graphics.Color get() = textDark
val ColorScheme.listIcon: androidx.compose.ui.graphics.Color get() = iconTint

/** A title's text colour (textDark, as the theme's text styles take it), under the name a sheet's title (app.search.ScreenLambda2 kind 1) reads it by. */
val ColorScheme.textColor: androidx.compose.ui.graphics.Color get() = textDark
