package app.collections

// Maps the compiled build's made-up names of package app.collections onto the library's types.

/** The profile's list of place and track items. */
typealias CategoryList = List<*>
