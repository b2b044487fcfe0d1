// Maps the compiled build's shrunk names of Compose's text package (t1) onto its public API.
package t1

/** The style of a text (TextStyle). */
typealias D_2 = androidx.compose.ui.text.TextStyle
