// StyleSpec and StyleValues written from their caller (app.search.MultiCaseLambda's case 26): the compiled build's classes are not in the tree.
package app.style

/** A style's spec: nothing of it is read. */
class StyleSpec

/** A style's values: nothing of them is read. */
class StyleValues
