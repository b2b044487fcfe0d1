package app.ui2

import androidx.navigation.NavHostController

internal class CreationNavigationAction(
    /** The callback this action takes before opening the creation screen. */
    private val onBeforeNavigate: () -> Unit,
    /** The [NavHostController] used to navigate */
    private val navController: NavHostController,
    /** What item of the creation screen to open */
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        // 0 opens a post, 1 a place, and any other value an event. Every branch runs
        // onBeforeNavigate first.
        when (type) {
            0 -> {
                onBeforeNavigate()
                // The placeholder is filled with the literal text "null" instead of an id.
                navController.navigate(
                    "main/creation/post?postId={postId}".replace(
                        "{postId}",
                        "null"
                    )
                )
            }

            1 -> {
                onBeforeNavigate()
                navController.navigate("main/creation/place?objectId={objectId}")
            }

            else -> {
                onBeforeNavigate()
                navController.navigate(
                    "main/creation/event?objectId={objectId}".replace(
                        "{objectId}",
                        "null"
                    )
                )
            }
        }
    }
}
