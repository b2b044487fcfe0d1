// Written from its callers (app.search.ComposableContentLambda's tag 13, ActionClick) because the compiled build's body is
// not in the tree: no member of it is called, so it holds none.
package app.actions

/** The view model of a field's action; its callers read nothing of it. */
class ActionViewModel : androidx.lifecycle.ViewModel()
