/*
 * A no-argument callback that builds a route string for the chosen kind by substituting objectId
 * into a placeholder, then passes the string to NavController.navigate. Kinds 0 to 6 select fixed
 * route templates, with 1 and 2 sharing the gallery route. Every other kind, negatives included,
 * opens the profile map route with objectId as the userId. For example, objectId 42 with kind 3
 * becomes main/creation/event?objectId=42.
 */
package app.support

import androidx.navigation.NavController

class NavigateLambda(
    val navigator: NavController,
    val objectId: Int,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Int.toString keeps a minus sign, so objectId -1 yields
                // augmentedReality?objectId=-1.
                val placeId = objectId.toString()
                navigator.navigate(
                    "augmentedReality?objectId={objectId}"
                        .replace(
                            "{objectId}",
                            placeId,
                        ),
                )
            }
            1, 2 -> {
                navigator.navigate(
                    "main/gallery?objectId={objectId}".replace(
                        "{objectId}",
                        objectId.toString(),
                    ),
                )
            }
            3 -> {
                navigator.navigate(
                    "main/creation/event?objectId={objectId}".replace(
                        "{objectId}",
                        objectId.toString(),
                    ),
                )
            }
            4 -> {
                navigator.navigate(
                    "group_game_new_session?gameId={gameId}".replace(
                        "{gameId}",
                        objectId.toString(),
                    ),
                )
            }
            // The query placeholder is filled with the literal text null, so kind 5 with objectId
            // 7 navigates to see-all/actions?query=null&placeId=7.
            5 -> {
                val placeId = objectId
                navigator.navigate(
                    "see-all/actions?query={query}&placeId={placeId}"
                        .replace("{query}", "null")
                        .replace(
                            "{placeId}",
                            placeId.toString(),
                        ),
                )
            }
            6 -> {
                navigator.navigate(
                    "main/creation/place?objectId={objectId}".replace(
                        "{objectId}",
                        objectId.toString(),
                    ),
                )
            }
            else -> {
                navigator.navigate(
                    "main/profile/map?userId={userId}"
                        .replace(
                            "{userId}",
                            objectId.toString(),
                        ),
                )
            }
        }
    }
}
