// Maps the compiled build's made-up name pagingkeys.PagingLambda (the content type of
// app.ui.compose.CompositeLambda case 16's rows) onto gallery.ListAccessLambda: the content type that
// foundation's items(list) builds, which reads the list's item at the index and gives null.
package pagingkeys

fun PagingLambda(items: List<*>, kind: Int) = gallery.ListAccessLambda(kind, items)
