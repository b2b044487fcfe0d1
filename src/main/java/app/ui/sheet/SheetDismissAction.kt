package app.ui.sheet

import app.ui.compose.SheetDismissHandler

/**
 * A modal bottom sheet's accessibility Dismiss action: runs the sheet's dismiss handler and reports
 * the action handled.
 */
class SheetDismissAction(
    private val onDismiss: SheetDismissHandler,
    private val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean {
        onDismiss()
        return true
    }
}
