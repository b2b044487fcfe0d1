package app.feed

import app.cache.RequestContinuation
import app.place.ui.StateSetter
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.ListItemContainer

suspend fun hideAnnouncementCoroutine(
    viewModel: HomeTabViewModel,
    item: ListItemContainer.AnnouncementItem,
    dismissState: E0.Z_2<Boolean>,
) {
    val coreRepo = viewModel.repoContainer.coreRepo
    val postId = item.data.id
    // One key per post, e.g. "hide_announcement_42", requested with CacheConfig.NoCache.
    val key = "hide_announcement_$postId"
    val request = coreRepo.cachedRequest(key, CacheConfig.NoCache, RequestContinuation(coreRepo, postId, null, 7))

    // The request's outcome is written to dismissState through StateSetter.
    request.d(StateSetter(dismissState, 5))
}
