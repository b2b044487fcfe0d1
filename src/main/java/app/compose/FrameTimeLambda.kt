/*
 * Suspends 16 ms, then calls onFrame with System.nanoTime() and returns its result.
 */
package app.compose

import kotlinx.coroutines.delay

internal class FrameTimeLambda(private val onFrame: (Long) -> Any?)  {
    suspend operator fun invoke(): Any? {
        delay(16L)
        return onFrame.invoke(System.nanoTime())
    }
}
