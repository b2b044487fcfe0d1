/*
 * Animates the list back to its first item only when both the enabled state and
 * viewModel.isEnabled() are true.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

class ConditionalPrefetch(
    private val viewModel: HomeTabViewModel,
    private val pager: LazyListState,
    private val enabled: State<Boolean>
) {
    suspend fun run() {
        if (enabled.value && viewModel.isEnabled()) {
            pager.animateScrollToItem(0)
        }
    }
}
