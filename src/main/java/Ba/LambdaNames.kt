package Ba

// Maps the compiled build's shrunk lambda class Ba.z_2 onto Kotlin's function type of one argument:
// every use calls it, or hands it on, as a lambda of one argument.

typealias z_2 = (Any?) -> Any?
