package app.settingsmodel

/* Maps the compiled build's made-up name of the settings' view model (ComposableContentLambda's last tag) onto app.settings'. */
typealias SettingsViewModel = app.settings.SettingsViewModel
