package textfield

import androidx.compose.ui.text.input.TextFieldValue

// Maps the compiled build's made-up names of foundation's text field (package textfield) onto its
// public API: the change handler is the text field's onValueChange.

typealias ValueChangeHandler = (TextFieldValue) -> Unit
