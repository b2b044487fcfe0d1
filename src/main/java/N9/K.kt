package N9

// The registration's e-mail page names its view model by the compiled build's shrunk name.
typealias K = app.login.SignInViewModel

/** The content type of a list's item at an index (LazyListScope.items(list) given no contentType). */
fun x_2(items: List<*>, kind: Int) = lists.IndexKeyLambda(kind, items)
