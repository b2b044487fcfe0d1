// Written from its caller (app.ui.compose.MultiActionLambda's last kind, which only hands it on): the compiled build's class is not in the tree.
package selection

/** A selection's state, which jobs.SelectionJob is given; nothing reads a member of it. */
class SelectionState
