/*
 * Sends an accept or decline for one follow request through the profile repository and streams the
 * outcome into a Compose state. accept picks the branch. Each branch builds an uncached flow whose
 * fetch calls ProfileFetchSuspendLambda with the confirm token and 0 for accept or 1 for decline.
 */
package app.followrequest

import androidx.compose.runtime.MutableState
import app.cache.ProfileFetchSuspendLambda
import app.place.ui.StateSetter
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.FollowRequest
import cz.ixderen.arthur.data.model.local.Data
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/** Accepts or declines a follow request and collects the result into the matching state. */
class RespondToFollowRequest(
    private val accept: Boolean,
    private val viewModel: FollowRequestsViewModel,
    private val followRequest: FollowRequest,
    private val acceptedState: MutableState<Data<*>>,
    private val declinedState: MutableState<Data<*>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val profileRepo = viewModel.repoContainer.profileRepo
        val confirmToken = followRequest.confirmToken
        if (accept) {
            // collect suspends the caller until the flow completes; each emission goes to
            // StateSetter with acceptedState.
            val k = profileRepo.cachedFlow("accept_follow_request", CacheConfig.NoCache) { ProfileFetchSuspendLambda(profileRepo, confirmToken, 0)() as Response<Unit> }
            k.collect(StateSetter(acceptedState, 12))
        } else {
            // Unlike the fixed accept key, this cache key includes the confirm token; both use
            // CacheConfig.NoCache.
            val h = profileRepo.cachedFlow("decline_follow_$confirmToken", CacheConfig.NoCache) { ProfileFetchSuspendLambda(profileRepo, confirmToken, 1)() as Response<Unit> }
            h.collect(StateSetter(declinedState, 13))
        }
    }
}
