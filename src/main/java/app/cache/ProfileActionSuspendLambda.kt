/*
 * Runs one per-user call on the profile service, chosen by caseIdx, and returns its raw result as
 * Any.
 */
package app.cache

// Suspend lambda body for the per-user profile calls; [caseIdx] selects the service call.
class ProfileActionSuspendLambda(val repository: ProfileCacheRepository, val userId: Int, val caseIdx: Int) {
    /**
     * Any index outside 0 to 4, negatives included, falls through to cancelFollowRequest; index 1
     * passes null for both extra arguments.
     */
    suspend operator fun invoke(): Any = when (caseIdx) {
        0 -> repository.profileApi.getService().followUser(userId)
        1 -> repository.profileApi.getService().respondToFollowRequest(userId, null, null)
        2 -> repository.profileApi.getService().unfollowUser(userId)
        3 -> repository.profileApi.getService().removeFollower(userId)
        4 -> repository.profileApi.getService().getProfile(userId)
        else -> repository.profileApi.getService().cancelFollowRequest(userId)
    }
}
