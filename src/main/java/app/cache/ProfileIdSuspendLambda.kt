package app.cache

import kotlin.coroutines.Continuation
import retrofit2.Response

/**
 * The request behind a user's cached follower list ([ProfileCacheRepository.cachedFlow]): [kind] 2
 * loads the users that follow [userId], 3 the users that [userId] follows. [completion] stays null, as its callers pass it.
 */
class ProfileIdSuspendLambda(
    val repository: ProfileCacheRepository,
    val userId: Int,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend () -> Response<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Response<Any> = when (kind) {
        2 -> repository.profileApi.getService().getFollowers(userId)
        3 -> repository.profileApi.getService().getFollowings(userId)
        else -> throw IllegalArgumentException("No request of kind $kind")
    } as Response<Any>
}
