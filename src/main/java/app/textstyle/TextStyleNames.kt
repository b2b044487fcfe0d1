package app.textstyle

/* Maps the compiled build's made-up names of package app.textstyle onto ui-text's public API. */

/** A text field's text style (TextFieldDecorator's). */
typealias TextStyleHolder = androidx.compose.ui.text.TextStyle
