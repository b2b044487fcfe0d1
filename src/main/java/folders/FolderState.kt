// Written from its caller (app.ui.compose.MultiActionLambda's kind 2, which only hands it on): the compiled build's class is not in the tree.
package folders

/** A folder's state, which FolderJob is given; nothing reads a member of it. */
class FolderState
