// Written from its callers (app.search.ComposableContentLambda's tag 7, MediaComposables.filePreview) because the
// compiled build's body is not in the tree: no member of it is called, so it holds none.
package app.ui.base

/** A file viewer's state; its callers read nothing of it. */
class ViewerState
