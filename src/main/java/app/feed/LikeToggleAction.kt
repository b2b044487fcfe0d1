/*
 * Like callback for an announcement. It either raises likeLoadingState or launches
 * likeToggleCoroutine in scope.
 */
package app.feed

import androidx.compose.runtime.MutableState
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.ListItemContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LikeToggleAction(
    private val scope: CoroutineScope,
    private val isLikedState: MutableState<Boolean>,
    private val likeLoadingState: MutableState<Boolean>,
    private val viewModel: HomeTabViewModel,
    private val item: ListItemContainer.AnnouncementItem,
    private val pendingState: MutableState<Data<*>>,
) : (Int, Boolean) -> Unit {

    override fun invoke(
        index: Int,
        liked: Boolean,
    ) {
        // When isLikedState is false, the only effect is setting likeLoadingState to true, and no
        // request starts. Otherwise, each call launches a new request with the callback's index.
        if (!isLikedState.value) {
            likeLoadingState.value = true
        } else {
            scope.launch {
                likeToggleCoroutine(viewModel, index, item, pendingState)
            }
        }
    }
}
