package app.followrequest

import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.FollowRequest

/** Opens the profile of the user who sent the follow request (-1 when unknown). */
class OpenProfileAction(
    private val navigator: NavController,
    private val followRequest: FollowRequest,
) : () -> Unit {
    override fun invoke() {
        // The placeholder is filled by plain text replacement. A request with no sender or no user
        // id navigates with -1.
        val route = "otherProfile/{profileId}".replace(
            "{profileId}",
            followRequest.fromUser?.userId?.toString() ?: "-1",
        )
        navigator.navigate(route)
    }
}
