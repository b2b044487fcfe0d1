package app.cache

// Suspend lambda body for setFlag().
class ProfileFlagSuspendLambda(val repository: ProfileCacheRepository, val enabled: Boolean) {
    /**
     * There is no caseIdx here, so this lambda always makes the single setFlag call.
     */
    suspend operator fun invoke(): Any = repository.profileApi.getService().setFlag(enabled)
}
