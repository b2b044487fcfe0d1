// Maps the compiled build's made-up names of package app.thread onto the coroutines' public API.
package app.thread

typealias CoroutineScopeHolder = kotlinx.coroutines.CoroutineScope
