// Written from its callers: the compiled build's class is not in the tree.
package ya

/**
 * A click the compiled build hands around under this shrunk name: the follower row's follow click
 * (app.ui.follow.FollowContentLambda's kind 13 hands it to app.users.FollowerItem's onFollowClick);
 * the feed's item content (app.feed.ItemContentLambda, FeedComponents.itemContent) passes it on
 * without reading it.
 */
typealias e_2 = () -> Unit
