// DetailModel written from its caller (app.search.MultiCaseLambda's case 18): the compiled build's class is not in the tree.
package app.details

/** A detail's model: nothing of it is read. */
class DetailModel
