// Written from its callers (app.search.ComposableContentLambda's tag 28, PanelScreens.panel) because the compiled build's body is
// not in the tree: no member of it is called, so it holds none.
package app.panelmodel

/** The view model of that route; its callers read nothing of it. */
class PanelViewModel : androidx.lifecycle.ViewModel()
