package app.functions

// Maps the compiled build's made-up names of Kotlin's function types (package app.functions) onto them.

typealias Function0 = () -> Any?

typealias Function3 = (Any?, Any?, Any?) -> Any?

typealias Function2 = (Any?, Any?) -> Any?
