package app.cache2

/* Maps the compiled build's made-up names of package app.cache2: PasswordFieldConfig(imeAction, mask) is ConfigPresets(action, mask). */
typealias PasswordFieldConfig = ConfigPresets

/** A form's text input (app.home.ui.ComposeContentLambda's password field): its state. */
typealias FormField = PasswordState

/** A form field's keyboard, keyboard actions, validator and end icon. */
typealias FieldOptions = app.ui.input.FieldConfig
