package app.swipe

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState

/**
 * The scope a scroll block of a ScrollableState runs in: each scrollBy goes to the state's raw
 * delta dispatch.
 */
class PostDetailFields(private val state: ScrollableState) : ScrollScope {
    override fun scrollBy(pixels: Float): Float = state.dispatchRawDelta(pixels)
}
