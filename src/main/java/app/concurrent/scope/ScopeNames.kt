// Maps the compiled build's made-up name of app.concurrent.scope onto kotlinx.coroutines' public
// type: the scope a composable launches its work in (CoroutineScope).
package app.concurrent.scope

typealias TaskScope = kotlinx.coroutines.CoroutineScope
