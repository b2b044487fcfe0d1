package app.feed

import cz.ixderen.arthur.data.model.local.ListItemContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LikeToggleAction(
    private val scope: CoroutineScope,
    private val isLikedState: E0.Z_2<Boolean>,
    private val likeLoadingState: E0.Z_2<Boolean>,
    private val viewModel: HomeTabViewModel,
    private val item: ListItemContainer.AnnouncementItem,
    private val pendingState: E0.Z_2<Boolean>,
) : (Int, Boolean) -> Unit {

    override fun invoke(
        index: Int,
        liked: Boolean,
    ) {
        // While isLikedState is false, only likeLoadingState is raised and no like request is
        // sent. Otherwise the toggle runs in scope.
        if (!isLikedState.value) {
            likeLoadingState.value = true
        } else {
            scope.launch {
                likeToggleCoroutine(viewModel, index, item, pendingState)
            }
        }
    }
}
