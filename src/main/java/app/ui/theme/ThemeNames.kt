// Maps the compiled build's made-up names of the app's theme (package app.ui.theme) onto app.theme:
// its text styles, and its palette as hand-driven code reads it outside composition
// (AppTheme.current), with the two states of the app's toggle labels.
package app.ui.theme

import app.theme.AppTheme
import app.theme.ColorScheme

typealias AppTypography = app.theme.Typography

object AppPalette {
    val colors: ColorScheme get() = AppTheme.current
}

/** A selected toggle's label: the primary colour on its container, with a primary border. */
val ColorScheme.selectedContent get() = primary
val ColorScheme.selectedContainer get() = primaryContainer
val ColorScheme.selectedBorder get() = primary

/** An unselected toggle's label. */
val ColorScheme.unselectedContent get() = textSecondary
