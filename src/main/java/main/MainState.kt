// Written from its callers (app.ui.follow.FollowContentLambda's kinds 1 to 3, the tabs' restarts); the compiled build's body is not in the tree.
package main

/** The main screen's state that its tabs are handed; nothing reads a member of it, so it holds none. */
class MainState
