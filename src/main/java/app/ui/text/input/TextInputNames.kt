package app.ui.text.input

// Maps the compiled build's made-up names of package app.ui.text.input onto ui's public text
// transformations: MaskingTransformation is PasswordVisualTransformation, Transformations.NONE
// is VisualTransformation.None.

typealias VisualTransformation = androidx.compose.ui.text.input.VisualTransformation

typealias MaskingTransformation = androidx.compose.ui.text.input.PasswordVisualTransformation

object Transformations {
    val NONE = VisualTransformation.None
}
