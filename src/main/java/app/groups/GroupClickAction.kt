// Written from its callers (ComposeScreenLambda's groupListItem) because the compiled build's body is not in the tree.
package app.groups

import app.grouplist.GroupListHandler
import cz.ixderen.arthur.data.model.response.GameGroupsListResponse

/** A tap on [group]'s row, handed to [handler]. */
class GroupClickAction(
    private val handler: GroupListHandler,
    private val group: GameGroupsListResponse.Group,
) : () -> Unit {
    override fun invoke() = handler.onGroupClick(group)
}
