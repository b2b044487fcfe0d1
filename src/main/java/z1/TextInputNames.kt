// Maps the compiled build's shrunk names of Compose's text input package
// (androidx.compose.ui.text.input) onto the library's public API.
package z1

import androidx.compose.ui.text.input.VisualTransformation

/** VisualTransformation: how a text field shows its text (a password field masks it). */
typealias C_2 = VisualTransformation

/** TextFieldValue: a text field's text, selection and composition. */
typealias v_2 = androidx.compose.ui.text.input.TextFieldValue
