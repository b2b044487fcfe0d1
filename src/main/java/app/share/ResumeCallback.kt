package app.share

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ResumeCallback(
    private val continuation: CancellableContinuation<Any?>,
    private val mode: Int
) : (Any?) -> Any {

    /**
     * Mode 0 resumes with the argument; any other mode resumes with Unit and discards the
     * argument.
     */
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> continuation.resume(p1)
            else -> {
                // Invoked with a Throwable that is not used; resumes with Unit
                continuation.resume(Unit)
            }
        }

        return Unit
    }
}
