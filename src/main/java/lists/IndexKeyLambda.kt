package lists

/**
 * The content type of a list's item at an index, as LazyListScope.items(list) hands it to the
 * indexed items call: the list was given no contentType, so every item's is the default, null.
 */
class IndexKeyLambda(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
