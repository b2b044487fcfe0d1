package functions

// Maps the compiled build's made-up names of Kotlin's function types (package functions).

/** A function of no arguments, such as a click handler. */
typealias Action = () -> Unit

/** A function of two arguments, such as an effect's suspend lambda (its scope and continuation). */
typealias TwoArgFunction = (Any?, Any?) -> Any?
