// Written from its caller (com.bumptech.glide.c.f, the home map page): the compiled build's body is not in the tree.
package clicks

import androidx.navigation.NavController

/** Opens the profile of the user with [userId] (its map, the route that takes a user's id). Nothing tells the role of the kind: it is left unused. */
@Suppress("UNUSED_PARAMETER")
class ProfileClick(private val navController: NavController, private val userId: Int, kind: Int) : () -> Unit {
    override fun invoke() = navController.navigate("main/profile/map?userId=$userId")
}
