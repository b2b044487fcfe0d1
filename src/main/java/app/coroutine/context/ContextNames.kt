package app.coroutine.context

// Maps the compiled build's made-up name of kotlinx.coroutines' scope (package app.coroutine.context) onto it.

typealias ContextScope = kotlinx.coroutines.CoroutineScope
