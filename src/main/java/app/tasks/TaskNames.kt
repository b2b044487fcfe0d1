// Maps the compiled build's made-up name of app.tasks onto kotlinx.coroutines' public type: the
// scope a composable launches its work in (CoroutineScope).
package app.tasks

typealias TaskScope = kotlinx.coroutines.CoroutineScope
