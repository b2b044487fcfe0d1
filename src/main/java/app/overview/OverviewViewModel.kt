// Written from its callers (app.search.ComposableContentLambda's tag 6, OverviewScreen.content) because the compiled build's body is
// not in the tree: no member of it is called, so it holds none.
package app.overview

/** The view model of that route; its callers read nothing of it. */
class OverviewViewModel : androidx.lifecycle.ViewModel()
