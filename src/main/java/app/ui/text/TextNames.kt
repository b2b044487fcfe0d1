package app.ui.text

// Maps the compiled build's made-up names of package app.ui.text onto foundation's public API:
// KeyboardActions is foundation's, DEFAULT its Default, and its compiled constructor
// (onDone, onGo, defaults) sets onDone alone when the defaults' bits keep the others.

typealias KeyboardActions = androidx.compose.foundation.text.KeyboardActions

val androidx.compose.foundation.text.KeyboardActions.Companion.DEFAULT get() = androidx.compose.foundation.text.KeyboardActions.Default

fun KeyboardActions(onDone: ((Any?) -> Any?)?, onGo: ((Any?) -> Any?)?, defaults: Int) =
    KeyboardActions(onDone = onDone?.let { { it(this) } }, onGo = onGo?.let { { it(this) } })
