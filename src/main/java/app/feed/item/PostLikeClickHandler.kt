/*
 * Handles a like tap on a post. While isMenuVisible is false it only raises menuOpenRequest.
 * Otherwise it launches a coroutine in the given scope that requests a like or dislike and writes
 * the flow's results into likedState.
 */
package app.feed.item

import androidx.compose.runtime.MutableState
import app.cache.LikeRequestContinuation
import app.navigation.AppViewModel
import app.place.ui.StateSetter
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.ListItemContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PostLikeClickHandler(
    private val isMenuVisible: MutableState<Boolean>,
    private val menuOpenRequest: MutableState<Boolean>,
    private val likedState: MutableState<Data<*>>,
    private val viewModel: AppViewModel,
    private val postItem: ListItemContainer.PostItem,
    private val scope: CoroutineScope
) : (ListItemContainer) -> Unit {

    override fun invoke(container: ListItemContainer) {
        if (!isMenuVisible.value) {
            menuOpenRequest.value = true
            return
        }
        // invoke returns at once, and the request runs in the supplied scope.
        scope.launch {
            val repo = viewModel.repoContainer.creationRepo
            val id = postItem.data.id
            // isLikedByMe is read when the coroutine runs. A liked post gets the key dislike_<id>
            // with last argument 1; otherwise it gets like_<id> with 0.
            val flow = if (postItem.data.isLikedByMe) {
                repo.cachedFlow("dislike_$id", CacheConfig.NoCache, LikeRequestContinuation(repo, id, null, 1))
            } else {
                repo.cachedFlow("like_$id", CacheConfig.NoCache, LikeRequestContinuation(repo, id, null, 0))
            }
            flow.collect(StateSetter(likedState, 9))
        }
    }
}
