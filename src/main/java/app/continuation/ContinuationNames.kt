package app.continuation

/* Maps the compiled build's made-up name of the standard library's Continuation onto it. */
typealias Continuation<T> = kotlin.coroutines.Continuation<T>
