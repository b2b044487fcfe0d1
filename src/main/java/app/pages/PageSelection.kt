// Written from its callers (app.search.ComposableContentLambda's tag 20, CommonComposables.pageContent) because the
// compiled build's body is not in the tree: no member of it is called, so it holds none.
package app.pages

/** A page's selection; its callers read nothing of it. */
class PageSelection
