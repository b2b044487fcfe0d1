package app.settingsmodel

/*
 * Maps the compiled build's made-up name of the view model that ComposableContentLambda's last tag hands
 * com.bumptech.glide.c.h onto the one that h takes: c is com/bumptech/glide/AppUiUtils.kt's facade, whose h is
 * the tracks' home page (its restart is RestartScreenLambda's kind 29), on the tracks page's view model.
 */
typealias SettingsViewModel = app.home3.TrackRowClickListener
