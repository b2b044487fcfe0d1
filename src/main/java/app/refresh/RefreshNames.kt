@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.refresh

import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable

// Maps the compiled build's made-up names of material's pull to refresh (package app.refresh) onto
// its public API; the indicator in its compiled form (..., composer, changed).

typealias PullRefreshState = androidx.compose.material.pullrefresh.PullRefreshState

object RefreshIndicator {
    /** PullRefreshIndicator; a null flag is not refreshing. */
    fun show(refreshing: Boolean?, state: PullRefreshState, modifier: Modifier, composer: Composer, changed: Int) =
        runComposable(composer, 0) { PullRefreshIndicator(refreshing == true, state, modifier) }
}
