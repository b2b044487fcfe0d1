package app.game.ui

import cz.ixderen.arthur.data.model.request.CreateGameGroupRequest

/**
 * Creates a group with the given name.
 */
class GroupNameLambda(private val viewModel: CreateGroupViewModel) : (String) -> Unit {

    override fun invoke(groupName: String) {
        // No validity check happens here; the name is sent exactly as given.
        viewModel.createGroup(CreateGameGroupRequest(CreateGameGroupRequest.Group(groupName)))
    }
}
