/*
 * Removes one post through a flow keyed by its id and writes the flow's progress into
 * deletingState through StateSetter. If the post belongs to the signed-in user, it then turns the
 * profile cache back on and flags a post refresh.
 */
package app.feed.item

import androidx.compose.runtime.MutableState
import app.cache.RequestContinuation
import app.navigation.AppViewModel
import app.place.ui.StateSetter
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.ListItemContainer
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2

suspend fun deletePostJob(viewModel: AppViewModel, postItem: ListItemContainer.PostItem, deletingState: MutableState<Data<*>>, userState: MutableState<Data<*>>) {
    val repos = viewModel.repoContainer
    val id = postItem.data.id
    val flow = repos.coreRepo.cachedFlow(
        "removing_object_$id",
        CacheConfig.NoCache,
        RequestContinuation(repos.coreRepo, id, null, 8)
    )
    flow.collect(StateSetter(deletingState, 10))

    // Reached only after collect returns, once the removal flow has completed. A null user value
    // skips the refresh step.
    val currentUser = userState.value.value as UserMeV2?
    if (currentUser != null && postItem.data.arthurUserId == currentUser.id) {
        repos.profileRepo.isCacheEnabled = true
        val refreshRequested = repos.refreshRepo.postRefresh
        refreshRequested?.value = true
    }
}
