// Maps the compiled build's made-up names of package app.input onto ui-text's public API.
package app.input

/** An input's value (InputDecoration.Decorate): ui-text's TextFieldValue, its text and selection. */
typealias InputValue = androidx.compose.ui.text.input.TextFieldValue
