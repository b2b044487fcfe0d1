// Written from its callers (ComposeScreenLambda's groupListItem) because the compiled build's body is not in the tree.
package app.grouplist

import cz.ixderen.arthur.data.model.response.GameGroupsListResponse

/** What a tap on a group's row (groupListItem) does with the group. */
fun interface GroupListHandler {
    fun onGroupClick(group: GameGroupsListResponse.Group)
}
