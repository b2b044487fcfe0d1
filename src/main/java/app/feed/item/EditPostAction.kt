/*
 * Closes the post options menu, then opens the post creation screen to edit this post.
 */
package app.feed.item

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.local.ListItemContainer

class EditPostAction(
    private val navigator: NavController,
    private val postItem: ListItemContainer.PostItem,
    private val menuVisible: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        menuVisible.value = false
        // For post id 42 the route becomes main/creation/post?postId=42.
        val route = "main/creation/post?postId={postId}".replace("{postId}", postItem.data.id.toString())
        navigator.navigate(route)
    }
}
