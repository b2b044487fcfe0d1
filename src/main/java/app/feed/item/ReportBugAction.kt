/*
 * Closes the options dialog, then opens the bug report screen with this post's id as objectId.
 */
package app.feed.item

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.local.ListItemContainer

class ReportBugAction(
    private val navigator: NavController,
    private val postItem: ListItemContainer.PostItem,
    private val dialogVisible: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        dialogVisible.value = false
        // For post id 7 the route is bug-report?objectId=7.
        val route = "bug-report?objectId={objectId}".replace("{objectId}", postItem.data.id.toString())
        navigator.navigate(route)
    }
}
