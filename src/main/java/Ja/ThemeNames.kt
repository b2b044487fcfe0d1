package Ja

import app.theme.AppSpacing
import app.theme.AppTheme
import app.theme.ColorScheme
import app.theme.Typography

/* Maps the compiled build's shrunk names of the app's theme (package Ja): its colours and text styles. */
object d_2 {
    val c: ColorScheme get() = AppTheme.current
}

val ColorScheme.d get() = background
val ColorScheme.h get() = backgroundGray
val ColorScheme.j get() = textDark
val ColorScheme.m get() = textGrayDark

/** The dimming overlay over a photo. */
val ColorScheme.q get() = overlay

/** Text over a dimmed photo. */
val ColorScheme.t get() = alwaysLight

/** The comment field's send button while there is no text. */
val ColorScheme.u get() = alwaysGrayDark

object g_2 {
    val d = Typography.BODY_MEDIUM
    val e = Typography.LABEL_MEDIUM
    val g = Typography.BUTTON
    val h = Typography.OVERLINE
}

/** The app's sizes in dp: an icon button's box, its padding and corners, the screens' side margin and the top bar's height. */
object f_2 {
    val a = 40f
    val b = AppSpacing.iconPadding.value
    val c = AppSpacing.cornerRadius.value
    val d = AppSpacing.horizontal.value
    val g = AppSpacing.topBarOffset.value
    /** A loader's top padding. */
    val f = AppSpacing.loaderPaddingTop.value
}

// ---- app.resultutil.AppScreens' home header.

/** The app's elevation in dp (app.theme.Sizes). */
object e_2 {
    val a = app.theme.Sizes.ELEVATION
}

/** Secondary text and icons. */
val ColorScheme.l get() = textSecondary

/** A form's note under its fields (app.resultutil.AppScreens' missing-profile-data form). */
val g_2.i get() = Typography.CAPTION

/** A loading indicator's bottom padding in dp (the missing-profile-data form's). */
val f_2.h get() = AppSpacing.indicatorBottomPadding.value

// ---- D6.AppUtils.CategoryTabs: a tab's label style and its text colours, the selected tab's the
// theme's dark text, the others' its grey (the compiled Text takes a colour as its long value).
object AppTypography {
    val labelStyle get() = g_2.e
}

object AppColors {
    val palette: ColorScheme get() = AppTheme.current
}

val ColorScheme.textPrimary: Long get() = textDark.value.toLong()

val ColorScheme.textSecondary: Long get() = textGrayDark.value.toLong()

// ---- D6.AppUtils.EmptyState: its title's style, and the spaces above it, beside its title and
// button, and below them (the theme's spacing).
val AppTypography.titleStyle get() = Typography.TITLE

object Dimens {
    val topSpace = AppSpacing.contentTopPadding.value
    val horizontalPadding = AppSpacing.horizontal.value
    val bottomSpace = AppSpacing.bottom.value
}
