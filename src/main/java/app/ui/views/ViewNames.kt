package app.ui.views

// Maps the compiled build's made-up names of this package onto the Android API.

/** A view's click listener, which LambdaDispatcher kind 23 calls with the game's top bar. */
typealias ClickListener = android.view.View.OnClickListener
