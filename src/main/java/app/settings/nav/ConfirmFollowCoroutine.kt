package app.settings.nav

import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import cz.ixderen.arthur.data.model.response.FollowUsersResponse

/**
 * Looks up [userId] in the current user's followings and, when that entry carries a confirm token,
 * either follows the user or stops following, publishing the result to the follow events.
 */
suspend fun ConfirmFollowCoroutine(viewModel: ProfileViewModel, userId: Int, doFollow: Boolean) {
    val repo = viewModel.repoContainer
    // The cast throws if the value is not a Data. A null profile inside it ends the call without
    // any action.
    val profile = (viewModel.myProfileDetail.value as Data<*>).value as UserMeV2? ?: return
    // The cache key is per profile, so profile 42 uses "followings_for_42".
    val followFileds = "followings_for_${profile.id}"
    val followingFlows = repo.profileRepo.cachedFlow(key = followFileds, cacheConfig = CacheConfig.Runtime) {
        repo.profileRepo.profileApi.getService().getFollowings(profile.id)
    }
    val followings = with(viewModel) { followingFlows.collectFirst() }?.value as FollowUsersResponse?
        ?: return
    // Nothing happens when the list is null or has no matching user. Only the first match is used.
    val targetUser = followings.users?.firstOrNull { it.userId == userId } ?: return
    // Entries without a confirm token are left as they are, whatever doFollow says.
    if (targetUser.confirmToken != null) {
        if (doFollow) {
            with(viewModel) { followEvents.bindSource(repo.profileRepo.observeFollowUser(userId)) }
        } else {
            val scopeName: String = "stop_follow_$userId"
            with(viewModel) { followEvents.bindSource(repo.profileRepo.cachedFlow(key = scopeName, cacheConfig = CacheConfig.NoCache) {
                repo.profileRepo.profileApi.getService().unfollowUser(userId)
            }) }
        }
    }
}
