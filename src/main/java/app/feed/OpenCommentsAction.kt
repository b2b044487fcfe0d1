/*
 * Comments callback that navigates to the comments route of the captured announcement, or raises
 * likeLoadingState when isLikedState is false.
 */
package app.feed

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.local.ListItemContainer

class OpenCommentsAction(
    private val navController: NavController,
    private val item: ListItemContainer.AnnouncementItem,
    private val isLikedState: MutableState<Boolean>,
    private val likeLoadingState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        if (!isLikedState.value) {
            likeLoadingState.value = true
        } else {
            // Fills the route template with the post id, so an id of 5 navigates to "comments/5".
            val route = "comments/{objectId}".replace("{objectId}", item.data.id.toString())
            navController.navigate(route)
        }
    }
}
