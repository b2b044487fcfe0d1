package app.feed

import app.cache.FetchSuspend
import app.place.ui.StateSetter
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.ListItemContainer

suspend fun likeToggleCoroutine(
    viewModel: HomeTabViewModel,
    index: Int,
    item: ListItemContainer.AnnouncementItem,
    pendingState: E0.Z_2<Boolean>,
) {
    val isLikedByMe = item.data.isLikedByMe
    val creationRepo = viewModel.repoContainer.creationRepo
    // A post already liked gets a dislike request, otherwise a like. Keys use index, e.g.
    // "like_3".
    val request = if (isLikedByMe) {
        creationRepo.cachedRequest("dislike_$index", CacheConfig.NoCache, FetchSuspend(creationRepo, index, null, 1))
    } else {
        creationRepo.cachedRequest("like_$index", CacheConfig.NoCache, FetchSuspend(creationRepo, index, null, 0))
    }
    // The request's outcome is written to pendingState.
    request.d(StateSetter(pendingState, 6))
}
