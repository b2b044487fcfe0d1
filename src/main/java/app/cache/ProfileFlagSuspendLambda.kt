package app.cache

// Suspend lambda body for setFlag().
class ProfileFlagSuspendLambda(val repository: ProfileCacheRepository, val enabled: Boolean) {
    /**
     * There is no caseIdx here, so this lambda always makes the single setFlag call.
     */
    suspend operator fun invoke(): Any = repository.profileApi.getService().setFlag(enabled)
}

/** The flag's request in its compiled form, its continuation passed last. */
fun ProfileFlagSuspendLambda(repository: ProfileCacheRepository, enabled: Boolean, continuation: kotlin.coroutines.Continuation<*>?): suspend () -> Any =
    { ProfileFlagSuspendLambda(repository, enabled)() }
