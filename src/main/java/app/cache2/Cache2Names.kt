package app.cache2

/* Maps the compiled build's made-up names of package app.cache2: PasswordFieldConfig(imeAction, mask) is ConfigPresets(action, mask). */
typealias PasswordFieldConfig = ConfigPresets
