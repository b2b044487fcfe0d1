/*
 * Opens a suggested user's profile by putting the user id into the otherProfile route. A userId of
 * 42 navigates to "otherProfile/42", and every variant does the same.
 */
package app.profiles.follow

import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion
import kotlin.jvm.internal.Lambda

class OpenProfileLambda(
    val navController: NavController,
    val suggestion: ProfileToFollowSuggestion,
    val variant: Int
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                val route = "otherProfile/{profileId}".replace("{profileId}", suggestion.userId.toString())
                navController.navigate(route)
            }
            else -> {
                val route = "otherProfile/{profileId}".replace("{profileId}", suggestion.userId.toString())
                navController.navigate(route)
            }
        }
    }
}
