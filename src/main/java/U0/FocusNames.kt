// Maps the compiled build's shrunk names of ui's focus package (U0) onto its public API.
package U0

/** ui's internal FocusOwner, reached through the public FocusManager that it implements. */
typealias e_2 = androidx.compose.ui.focus.FocusManager

/** FocusOwner.clearFocus(force, refreshFocusEvents): the public clearFocus(force) refreshes the focus events too. */
fun e_2.a(force: Boolean, refreshFocusEvents: Boolean) = clearFocus(force)
