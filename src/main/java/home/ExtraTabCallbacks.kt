// Written from its callers (app.ui.follow.FollowContentLambda's restart of the extra tab); the compiled build's body is not in the tree.
package home

/** The extra tab's callbacks; nothing reads a member of them, so they hold none. */
class ExtraTabCallbacks
