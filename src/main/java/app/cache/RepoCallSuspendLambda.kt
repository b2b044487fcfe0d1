package app.cache

import app.ui.base2.GameEndedViewModel

// Suspend lambda body shared by several receivers; [caseIdx] selects the call made on [receiver].
class RepoCallSuspendLambda(val receiver: Any, val caseIdx: Int) {
    /**
     * Each case casts receiver, so a caseIdx that does not match the receiver type throws
     * ClassCastException.
     */
    suspend operator fun invoke(): Any = when (caseIdx) {
        0 -> (receiver as ProfileCacheRepository).profileApi.getService().getRequests()
        1 -> (receiver as GameEndedViewModel).fetchGameResult()
        else -> (receiver as LoginFlow).login()
    }
}
