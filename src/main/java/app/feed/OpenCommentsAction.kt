package app.feed

import cz.ixderen.arthur.data.model.local.ListItemContainer

class OpenCommentsAction(
    private val navController: V3.B_2,
    private val item: ListItemContainer.AnnouncementItem,
    private val isLikedState: E0.Z_2<Boolean>,
    private val likeLoadingState: E0.Z_2<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Same gate as liking: without isLikedState, only likeLoadingState is set.
        if (!isLikedState.value) {
            likeLoadingState.value = true
        } else {
            // For example, id 42 gives the route "comments/42".
            val route = "comments/{objectId}".replace("{objectId}", item.data.id.toString())
            V3.B_2.m(navController, route, null, 6)
        }
    }
}
