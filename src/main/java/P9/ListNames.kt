package P9

// Maps the compiled build's shrunk names of package P9 onto the tree's own.

/** The content type of a list's item at an index (LazyListScope.items(list) given no contentType), as Y3.a_2. */
fun f_2(items: List<*>, kind: Int) = Y3.a_2(items, kind)
