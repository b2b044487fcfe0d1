package app.navigation

// The login screen names the app's Facebook callback manager here; it stands in app.ui.compose.
val LocalCallbackManager get() = app.ui.compose.LocalCallbackManager
