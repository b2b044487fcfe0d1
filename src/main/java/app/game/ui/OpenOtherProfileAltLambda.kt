/*
 * Navigates to the other-profile screen for one group member, filling the profile id placeholder
 * with that member's user id.
 */
package app.game.ui

import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.response.GameGroupDetailResponse

/**
 * Opens the profile of [user].
 */
class OpenOtherProfileAltLambda(
    private val navController: NavController,
    private val user: GameGroupDetailResponse.GroupUser
) : () -> Unit {

    override fun invoke() {
        // For userId 42 the route becomes "otherProfile/42".
        val route = "otherProfile/{profileId}".replace("{profileId}", user.userId.toString())
        navController.navigate(route)
    }
}
