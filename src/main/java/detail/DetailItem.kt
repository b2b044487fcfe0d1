// Written from its caller (app.ui.compose.MultiActionLambda's kind 15, which only hands it on): the compiled build's class is not in the tree.
package detail

/** An item whose detail DetailActions.open opens; nothing reads a member of it. */
class DetailItem
