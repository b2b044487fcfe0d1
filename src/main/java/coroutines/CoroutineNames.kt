// Maps the compiled build's made-up name of kotlinx's CoroutineScope (coroutines.TaskScope) onto it.
package coroutines

typealias TaskScope = kotlinx.coroutines.CoroutineScope
