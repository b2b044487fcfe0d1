package N9

// The registration's e-mail page names its view model by the compiled build's shrunk name.
typealias K = app.login.SignInViewModel

/** The content type of a list's item at an index (LazyListScope.items(list) given no contentType). */
fun x_2(items: List<*>, kind: Int) = lists.IndexKeyLambda(kind, items)

// p3's block (issue 17).

/** A two-field form's submit as a click: MultiStepLambda's kind 4 (both texts to [onValid] once [fields] are valid, else their errors shown). */
fun s_2(fields: app.cache2.ValidatorGroup?, onValid: Function2<Any?, Any?, Unit>?, first: app.cache2.PasswordState?, second: app.cache2.PasswordState?): () -> Unit =
    { app.ui.compose.MultiStepLambda(fields, onValid, first, second, 4)(null) }
