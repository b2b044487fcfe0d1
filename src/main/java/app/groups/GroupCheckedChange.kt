// Written from its callers (ComposeScreenLambda's groupListItem) because the compiled build's body is not in the tree.
package app.groups

import androidx.compose.runtime.snapshots.SnapshotStateList
import cz.ixderen.arthur.data.model.response.GameGroupsListResponse

/** [group]'s checkbox: checking it adds the group's id to [selected], unchecking removes it. */
class GroupCheckedChange(
    private val selected: SnapshotStateList<Int>,
    private val group: GameGroupsListResponse.Group,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked) selected += group.id else selected -= group.id
    }
}
