// Maps the compiled build's made-up names of package app.input onto ui-text's public API.
package app.input

/** An input's value (InputDecoration.Decorate): ui-text's TextFieldValue, its text and selection. */
typealias InputValue = androidx.compose.ui.text.input.TextFieldValue

/* A field's state and its keyboard's options (ComposableContentLambda's tag 13): app.ui.input's; nothing tells what the two Ints of the compiled options are, so the defaults stay. */
typealias InputState = app.ui.input.InputState

fun InputOptions(first: Int, second: Int) = app.ui.input.InputOptions()
