// Written from its caller (app.ui.compose.MultiActionLambda2's kind 3); the compiled build's body is not in the tree.
package app.actions

/** A screen's actions: [onClose] leaves it. */
class ScreenActions(val onClose: () -> Unit)
