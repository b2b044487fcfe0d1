package form

/*
 * The form's made-up class names that the compiled build's screens use, mapped onto the app's own
 * input classes in app.cache2, which they name.
 */

/** A text input: its text, validation result and touched flag. */
typealias TextFieldState = app.cache2.PasswordState
typealias FormField = app.cache2.PasswordState

/** An input that holds a picked value (a date, a time, a category) beside its shown text. */
typealias SelectFieldState = app.cache2.DataInputState
typealias SelectionField = app.cache2.DataInputState

/** The inputs that a form checks together before it is sent. */
typealias FormState = app.cache2.ValidatorGroup

/** An input's keyboard, transformation, validator, lines and trailing icon. */
typealias FieldOptions = app.cache2.ConfigPresets
typealias InputConfig = app.cache2.ConfigPresets
typealias TextAreaOptions = app.cache2.DescriptionHandler
typealias TextAreaConfig = app.cache2.DescriptionHandler

/** An input's trailing icon and its click. */
typealias FieldIcon = app.cache2.InputIcon
typealias TrailingIcon = app.cache2.InputIcon
