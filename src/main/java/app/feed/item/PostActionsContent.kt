package app.feed.item

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.home.StateCallback
import app.login.ToggleStatesAction
import app.support.ItemOptionsDialog
import cz.ixderen.arthur.data.model.local.ListItemContainer

@Composable
fun PostActionsContent(
    postItem: ListItemContainer.PostItem,
    menuVisible: MutableState<Boolean>,
    navigator: NavController,
    dismissState: MutableState<Boolean>
) {
    // Edit and delete both depend on canEdit, and a null counts as false. The remembered callbacks
    // keep one instance across recompositions; the bug and edit actions are rebuilt on each one.
    ItemOptionsDialog(
        visible = menuVisible.value,
        onDismiss = remember { StateCallback(menuVisible, 11) },
        canEdit = postItem.data.canEdit == true,
        canDelete = postItem.data.canEdit == true,
        onBugClick = ReportBugAction(navigator, postItem, menuVisible),
        onEditClick = EditPostAction(navigator, postItem, menuVisible),
        onDeleteClick = remember { ToggleStatesAction(dismissState, menuVisible, 2) }
    )
}
