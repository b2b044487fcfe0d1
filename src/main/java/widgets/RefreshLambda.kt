// Written from its caller (UiHelper.ItemsScreen), the compiled build's body is not in the tree: the list's pull to refresh,
// the refreshing flag raised and, in the screen's scope, cleared again; nothing tells what the view model reloads.
package widgets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import itemlist.ItemListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNUSED_PARAMETER")
class RefreshLambda(private val scope: CoroutineScope, viewModel: ItemListViewModel, refreshing: State<Any?>, kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val flag = refreshing as MutableState<Any?>

    override fun invoke() {
        flag.value = true
        scope.launch { flag.value = false }
    }
}
