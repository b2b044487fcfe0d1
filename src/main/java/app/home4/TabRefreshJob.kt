/*
 * This block is launched through CoroutineScope.launch. It ignores its scope argument and suspends
 * until the pager animation finishes.
 */
package app.home4

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

// Selects the first tab and scrolls the pager to it
@OptIn(ExperimentalFoundationApi::class)
class TabRefreshJob(
    private val listState: PagerState,
    private val subtitle: MutableIntState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The tab index is set before the suspending scroll, so the tab selection changes
        // immediately.
        subtitle.intValue = 0
        listState.animateScrollToPage(0)
    }
}
