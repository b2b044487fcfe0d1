/*
 * Builds the same other-profile route as OpenOtherProfileAltLambda, from the member's user id, and
 * navigates to it.
 */
package app.game.ui

import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.response.GameGroupDetailResponse

/**
 * Opens the profile of [user].
 */
class OpenOtherProfileLambda(
    private val navController: NavController,
    private val user: GameGroupDetailResponse.GroupUser
) : () -> Unit {

    override fun invoke() {
        // For userId 7 the route becomes "otherProfile/7".
        val route = "otherProfile/{profileId}".replace("{profileId}", user.userId.toString())
        navController.navigate(route)
    }
}
