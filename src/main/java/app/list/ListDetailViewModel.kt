// Written from its callers (app.search.ComposableContentLambda's tag 21, ListingComposables.items) because the
// compiled build's body is not in the tree: no member of it is called, so it holds none.
package app.list

/** The view model of a listing's items; its callers read nothing of it. */
class ListDetailViewModel : androidx.lifecycle.ViewModel()
