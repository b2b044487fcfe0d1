package app.graphics

/* Maps the compiled build's made-up names of package app.graphics onto ui-graphics' public API. */

/** A text field's container shape (TextFieldDecorator's). */
typealias ShapeHolder = androidx.compose.ui.graphics.Shape
