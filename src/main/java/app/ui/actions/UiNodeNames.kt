package app.ui.actions

/* The compiled build's name app.ui.actions.i_2 for ui's ComposeUiNode companion: l1.i_2, which maps it. */
typealias i_2 = l1.i_2
