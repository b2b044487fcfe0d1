// Written from its caller (UiHelper.ItemsScreen), the compiled build's body is not in the tree: the scaffold's body, the
// content in the padding under a pull-refresh indicator of the refreshing flag.
package itemlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.runComposable
import menu.MenuItems

@Suppress("UNUSED_PARAMETER")
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
class ItemListContent(
    private val refreshState: PullRefreshState, items: MenuItems, viewModel: ItemListViewModel,
    private val content: ComposableLambda, private val refreshing: State<Any?>, kind: Int,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = runComposable(composer, changed) {
        Box(Modifier.fillMaxSize().padding(padding).pullRefresh(refreshState)) {
            content(currentComposer, 0)
            PullRefreshIndicator(refreshing.value as Boolean, refreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}
