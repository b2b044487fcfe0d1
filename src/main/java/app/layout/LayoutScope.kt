// LayoutScope written from its caller (app.search.MultiCaseLambda's case 3): the compiled build's class is not in the tree.
package app.layout

/** A layout's scope, handed to a slot: nothing of it is read. */
class LayoutScope
