// CategoryEntry written from its caller (app.search.MultiCaseLambda's constructor of cases 12 and 14): the compiled build's class is not in the tree.
package app.categories

/** An entry of a category's screen: nothing of it is read. */
class CategoryEntry
