// Written from its callers (app.search.ComposableContentLambda's tag 26, gridScreen) because the compiled build's body is
// not in the tree: no member of it is called, so it holds none.
package app.grid

/** The view model of that route; its callers read nothing of it. */
class GridViewModel : androidx.lifecycle.ViewModel()
