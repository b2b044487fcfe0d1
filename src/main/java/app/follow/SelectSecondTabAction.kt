/*
 * Suspend action that selects the second tab and scrolls the pager to page 1.
 */
package app.follow

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

class SelectSecondTabAction(
    val pagerState: PagerState,
    val tabState: MutableIntState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Set first so the tab row updates before the scroll animation suspends.
        tabState.intValue = 1
        pagerState.animateScrollToPage(1)
    }
}
