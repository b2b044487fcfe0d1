/*
 * Adapts a delta callback into a Compose ScrollableState. Raw deltas go straight to onDelta, whose
 * return value is reported as consumed. Scroll blocks run one at a time under a MutatorMutex and
 * keep an observable dragging flag raised while they run.
 */
package app.swipe

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

/**
 * [ScrollableState] that passes raw deltas to [onDelta] and reports
 * whether a scroll is currently running.
 */
class SwipeDraggableState(private val onDelta: (Float) -> Float) : ScrollableState {
    
    /**
     * Passed to mutateWith as the ScrollScope receiver that each scroll block runs on.
     */
    private val scrollDelegate = PostDetailFields(this)
    /**
     * A new scroll of equal or higher priority cancels the running one.
     */
    private val mutatorMutex = MutatorMutex()
    
    private val isDragging = mutableStateOf(false)

    override val isScrollInProgress: Boolean
        get() = isDragging.value

    override fun dispatchRawDelta(delta: Float): Float = onDelta(delta)

    override val canScrollForward: Boolean
        get() = true

    override val canScrollBackward: Boolean
        get() = true

    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) {
        // Marks the state as scrolling for as long as the block runs.
        val wrappedBlock: suspend ScrollScope.() -> Unit = {
            isDragging.value = true
            try {
                block()
            } finally {
                // Runs in finally so the flag clears even when a higher-priority scroll cancels
                // this block.
                isDragging.value = false
            }
        }
        coroutineScope {
            mutatorMutex.mutateWith(scrollDelegate, scrollPriority, wrappedBlock)
        }
    }
}
