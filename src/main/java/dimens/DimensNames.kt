// Maps the compiled build's made-up name of package dimens onto the app's spacing (app.theme's
// AppSpacing), in dp as floats, as the compiled build takes them.
package dimens

import app.theme.AppSpacing

object Spacing {
    val horizontalPadding = AppSpacing.horizontalPadding.value
    val iconSize = AppSpacing.iconSize.value
    val iconPadding = AppSpacing.iconPadding.value
    val cornerRadius = AppSpacing.cornerRadius.value
}
