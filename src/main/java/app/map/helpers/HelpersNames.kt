package app.map.helpers

/* Maps the compiled build's made-up names of package app.map.helpers onto the libraries' public API. */

/** A text field's interaction source (TextFieldDecorator's). */
typealias InteractionSourceHolder = androidx.compose.foundation.interaction.InteractionSource
