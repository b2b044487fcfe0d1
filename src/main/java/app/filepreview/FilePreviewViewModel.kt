// Written from its callers (app.search.ComposableContentLambda's tag 18, FilePreviewScreen.content) because the compiled build's body is
// not in the tree: no member of it is called, so it holds none.
package app.filepreview

/** The view model of that route; its callers read nothing of it. */
class FilePreviewViewModel : androidx.lifecycle.ViewModel()
