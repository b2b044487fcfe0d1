package app.game.ui

import app.cache2.PasswordState
import app.cache2.ScrollEventType
import cz.ixderen.arthur.data.model.request.CreateGameGroupRequest

/**
 * Creates the group when the entered name is valid, otherwise marks the field as touched.
 */
class CreateGroupAction(
    private val nameState: PasswordState,
    private val viewModel: CreateGroupViewModel
) : () -> Unit {

    override fun invoke() {
        // Only a VALID state submits; otherwise marking the field touched lets it show its error
        // instead.
        if (nameState.error.value is ScrollEventType) {
            // The cast throws ClassCastException if text does not hold a String.
            viewModel.createGroup(CreateGameGroupRequest(CreateGameGroupRequest.Group(nameState.text.value as String)))
        } else {
            nameState.setTouched(true)
        }
    }
}
