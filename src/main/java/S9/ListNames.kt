package S9

/* Maps the compiled build's shrunk lambda class S9.l_2 onto the list pieces that it merged. */

/** The content type of a list's item at an index (LazyListScope.items(list) given no contentType). */
fun l_2(kind: Int, items: List<*>) = lists.IndexKeyLambda(kind, items)
