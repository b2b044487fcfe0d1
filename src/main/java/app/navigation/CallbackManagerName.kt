package app.navigation

// The login screen names the app's Facebook callback manager here; it stands in app.ui.compose.
val LocalCallbackManager get() = app.ui.compose.LocalCallbackManager

// A back stack entry under the name ComposableContentLambda's tag 11 gives it.
typealias BackStackEntry = androidx.navigation.NavBackStackEntry
