// Written from its caller (SheetContentLambda's mode 2); the compiled build's body is not in the tree.
package app.ui.compose

import app.groups.GroupsPageViewModel

/** An action of the page's view model on [id]; nothing tells what it does, so it does nothing. */
@Suppress("UNUSED_PARAMETER")
class ViewModelAction(viewModel: GroupsPageViewModel, id: Int, kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
