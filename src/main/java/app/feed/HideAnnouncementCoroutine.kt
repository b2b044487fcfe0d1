/*
 * Sends a hide request for an announcement and feeds every emission of the request flow into
 * dismissState through a StateSetter.
 */
package app.feed

import androidx.compose.runtime.MutableState
import app.cache.RequestContinuation
import app.place.ui.StateSetter
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.ListItemContainer

suspend fun hideAnnouncementCoroutine(
    viewModel: HomeTabViewModel,
    item: ListItemContainer.AnnouncementItem,
    dismissState: MutableState<Data<*>>,
) {
    val coreRepo = viewModel.repoContainer.coreRepo
    val postId = item.data.id
    // The key comes from the post id, so an id of 17 gives "hide_announcement_17".
    // CacheConfig.NoCache is passed with it.
    val key = "hide_announcement_$postId"
    val request = coreRepo.cachedFlow(key, CacheConfig.NoCache, RequestContinuation(coreRepo, postId, null, 7))

    request.collect(StateSetter(dismissState, 5))
}
