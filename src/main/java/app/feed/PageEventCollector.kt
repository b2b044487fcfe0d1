/*
 * When the requested page is already current, reports a content type name for it to the listener.
 * Otherwise it animates the pager to that page over 300 ms and then records it as current.
 */
package app.feed

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

class PageEventCollector(
    private val page: Int,
    private val listener: (String) -> Unit,
    private val flow: PagerState,
    private val pageState: MutableIntState
) {
    suspend fun collect() {
        if (pageState.intValue == page) {
            listener.invoke(
                when (pageState.intValue) {
                    0 -> "post"
                    1 -> "place"
                    2 -> "event_action"
                    3 -> "track"
                    else -> "game"
                }
            )
        } else {
            flow.animateScrollToPage(
                page,
                animationSpec = tween(durationMillis = 300)
            )
            // Runs only after the suspending scroll finishes; the listener is not called on this
            // path.
            pageState.intValue = page
        }
    }
}
