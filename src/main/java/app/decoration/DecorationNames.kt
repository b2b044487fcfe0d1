// Maps the compiled build's made-up names of package app.decoration onto ui-text's public API.
package app.decoration

/** An input's style (InputDecoration.Decorate): ui-text's TextStyle. */
typealias InputStyle = androidx.compose.ui.text.TextStyle
