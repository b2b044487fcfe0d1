@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.refresh.modifier

import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.ui.Modifier

// Maps the compiled build's made-up holder of material's pull-refresh modifier onto it.

object RefreshModifiers {
    fun pullRefresh(modifier: Modifier, state: PullRefreshState) = modifier.pullRefresh(state)
}
