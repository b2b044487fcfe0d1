/*
 * Handles a tap on a post's comments. A logged-out user gets the login dialog, and a user with
 * missing profile data is sent to the registration form. Anyone else opens the comments screen for
 * the post.
 */
package app.feed.item

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.ListItemContainer
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2

class PostCommentsClickHandler(
    private val navigator: NavController,
    private val postItem: ListItemContainer.PostItem,
    private val isLoggedIn: MutableState<Boolean>,
    private val loginDialogVisible: MutableState<Boolean>,
    private val userState: MutableState<Data<*>>
) : (ListItemContainer) -> Unit {

    override fun invoke(container: ListItemContainer) {
        if (!isLoggedIn.value) {
            loginDialogVisible.value = true
            return
        }
        // A null user skips the profile check and goes straight to comments.
        val user = userState.value.value as UserMeV2?
        if (user != null && user.isProfileDataMissing) {
            // Removes main and every destination above it from the back stack before the
            // missing-profile form opens.
            navigator.popBackStack("main", true)
            navigator.navigate("register/missing-profile-data")
        } else {
            // For post id 42 this gives comments/42.
            val route = "comments/{objectId}".replace("{objectId}", postItem.data.id.toString())
            navigator.navigate(route)
        }
    }
}
