package app.cache

// Suspend lambda body for fetching a profile by a string key; [caseIdx] selects the service call.
class ProfileFetchSuspendLambda(val repository: ProfileCacheRepository, val profileId: String, val caseIdx: Int) {
    /**
     * Any caseIdx other than 0, including negatives, falls through to getProfileV2.
     */
    suspend operator fun invoke(): Any = when (caseIdx) {
        0 -> repository.profileApi.getService().getProfileByName(profileId)
        else -> repository.profileApi.getService().getProfileV2(profileId)
    }
}
