package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.AppSpacing
import app.theme.AppTheme
import app.theme.appColors
import app.theme.ColorScheme

/*
 * The theme's made-up names that the compiled build's screens use, mapped onto the app's theme
 * (app.theme): its colours, spacing and text styles.
 */

/** The app's colour scheme in force: read in composition, or as the theme last set it (hand-driven code). */
object AppColors {
    val current: ColorScheme get() = AppTheme.current

    /** The colour scheme in force, as hand-driven rows read it. */
    val DEFAULT: ColorScheme get() = AppTheme.current
    val scheme: ColorScheme get() = AppTheme.current

    @Composable
    @ReadOnlyComposable
    fun current(): ColorScheme = appColors
}

/**
 * The forms' spacing: the event form's in dp; the place form's compiled code takes its dp values
 * as floats.
 */
object AppDimens {
    val screenPadding = AppSpacing.screenPadding
    val barTopPadding = AppSpacing.medium
    val barBottomPadding = AppSpacing.medium
    val horizontalPadding = AppSpacing.horizontalPadding.value
    val bottomPadding = AppSpacing.bottomPadding.value
    val cardTopPadding = AppSpacing.medium.value
}

/** The main text colour. */
val ColorScheme.primaryText get() = textDark

/** Secondary text, such as a section's hint. */
val ColorScheme.secondaryText get() = textSecondary

typealias Dimens = app.theme.AppSpacing
typealias AppTypography = app.theme.Typography
typealias AppTextStyles = app.theme.Typography

// ---- helpers.ComposeHelpers.titledDialog: the dialog's background, the theme's background.
val ColorScheme.dialogBackground get() = background

// ---- app.ui.follow.FollowContentLambda's kind 0: the dialog's subtitle and actions in the theme's accent, its primary colour.
val AppColors.palette: ColorScheme get() = AppTheme.current
val ColorScheme.accent get() = primary
