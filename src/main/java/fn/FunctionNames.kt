// Maps the compiled build's made-up names of Kotlin's function types onto them.
package fn

typealias Callback0 = () -> Unit
typealias Callback1 = (Boolean) -> Unit

// ---- helpers.ComposeHelpers.titledDialog: a launched effect's body.
typealias Callback2 = suspend kotlinx.coroutines.CoroutineScope.() -> Unit
