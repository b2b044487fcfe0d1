// Written from its callers (app.search.ComposableContentLambda's tag 13) because the compiled build's body is not in the tree.
package app.actions

import app.ui.input.InputState

/** The click of a field's action: hands the field's text on, as an edit does; nothing of [viewModel] is read. */
class ActionClick(val state: InputState, val viewModel: ActionViewModel) : () -> Unit {
    override fun invoke() = state.onValueChange(state.text.value)
}
