/*
 * Renders the options dialog for one post, shown while menuVisible is true. The open callback goes
 * to the bug report screen and edit goes to the post editor.
 */
package app.feed.item

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.support.ItemOptionsDialog
import cz.ixderen.arthur.data.model.local.ListItemContainer

@Composable
fun PostActionsContent(
    postItem: ListItemContainer.PostItem,
    menuVisible: MutableState<Boolean>,
    navigator: NavController,
    dismissState: MutableState<Boolean>
) {
    ItemOptionsDialog(
        showDialog = menuVisible.value,
        onDismissRequest = remember { { menuVisible.value = false } },
        showEdit = postItem.data.canEdit == true,
        showDelete = postItem.data.canEdit == true,
        onOpen = ReportBugAction(navigator, postItem, menuVisible),
        onEdit = EditPostAction(navigator, postItem, menuVisible),
        // Delete closes the menu and raises dismissState, which asks to confirm the removal.
        onDelete = remember { { menuVisible.value = false; dismissState.value = true } }
    )
}
