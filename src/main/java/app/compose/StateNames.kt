// Maps the compiled build's made-up name of the Compose runtime's mutable state onto it.
package app.compose

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
