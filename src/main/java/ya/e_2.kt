// Written from its callers (app.feed.ItemContentLambda, FeedComponents.itemContent and itemContentCompact): the
// compiled build's class is not in the tree, and nothing reads a member of it, so it holds none.
package ya

/** A feed item's content, as the feed's item composables take it. */
class e_2
