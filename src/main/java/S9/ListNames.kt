package S9

/* Maps the compiled build's shrunk lambda class S9.l_2 onto the list pieces that it merged. */

/** The content type of a list's item at an index (LazyListScope.items(list) given no contentType). */
fun l_2(kind: Int, items: List<*>) = lists.IndexKeyLambda(kind, items)

// ---- SheetContentLambda's last mode (the follows screen's content).

/** The follows pager's page content (gallery.PagerPageLambda, case 1): the nav controller, the user's id and the selected tab's state. */
typealias m_2 = gallery.PagerPageLambda
