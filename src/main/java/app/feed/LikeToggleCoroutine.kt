/*
 * Sends a like or dislike request, chosen from the item's current isLikedByMe, and pushes every
 * emission into pendingState through a StateSetter.
 */
package app.feed

import androidx.compose.runtime.MutableState
import app.cache.LikeRequestContinuation
import app.place.ui.StateSetter
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.ListItemContainer

suspend fun likeToggleCoroutine(
    viewModel: HomeTabViewModel,
    index: Int,
    item: ListItemContainer.AnnouncementItem,
    pendingState: MutableState<Data<*>>,
) {
    val isLikedByMe = item.data.isLikedByMe
    val creationRepo = viewModel.repoContainer.creationRepo
    // An item already liked by the user gets a dislike request. For example, index 4 gives key
    // "dislike_4" with flag 1, and an unliked item gives "like_4" with flag 0. Neither is cached.
    val request = if (isLikedByMe) {
        creationRepo.cachedFlow("dislike_$index", CacheConfig.NoCache, LikeRequestContinuation(creationRepo, index, null, 1))
    } else {
        creationRepo.cachedFlow("like_$index", CacheConfig.NoCache, LikeRequestContinuation(creationRepo, index, null, 0))
    }
    request.collect(StateSetter(pendingState, 6))
}
