/*
 * Picks one of four suspend blocks by type and launches it on scope, handing each the pager state
 * and the selected-tab state. Type 0 runs TabRefreshJob, 1 runs PostsRefreshJob, 2 runs
 * SelectFirstTabAction, and any other value runs SelectSecondTabAction.
 */
package app.home4

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import app.follow.SelectFirstTabAction
import app.follow.SelectSecondTabAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
class LaunchActions(
    val type: Int,
    val tabState: MutableIntState,
    val state: PagerState,
    val scope: CoroutineScope,
) : () -> Unit {

    /**
     * The launched Job is dropped, so invoke returns at once, without waiting for any scroll
     * animation.
     */
    override operator fun invoke() {
        when (type) {
            0 -> scope.launch(block = TabRefreshJob(state, tabState))
            1 -> scope.launch(block = PostsRefreshJob(state, tabState))
            2 -> scope.launch(block = SelectFirstTabAction(state, tabState))
            else -> scope.launch(block = SelectSecondTabAction(state, tabState))
        }
    }
}
