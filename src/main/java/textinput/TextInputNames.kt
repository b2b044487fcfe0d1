package textinput

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession

// Maps the compiled build's made-up names of ui's text input (package textinput) onto its public API.

typealias FieldValue = TextFieldValue

/** TextFieldValue.annotatedString. */
val FieldValue.annotated get() = annotatedString

typealias FieldSession = TextInputSession

/** TextInputSession.updateState. */
fun FieldSession.update(oldValue: FieldValue?, newValue: FieldValue) = updateState(oldValue, newValue)
