// ListingEntry written from its caller (app.search.MultiCaseLambda's case 12): the compiled build's class is not in the tree.
package app.listings

/** A listing's entry (its view model): nothing of it is read. */
class ListingEntry
