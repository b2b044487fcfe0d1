// Written from its caller (UiHelper.ItemsScreen), the compiled build's body is not in the tree: the list's load on a new
// title; nothing tells what it loads, so it reads none of its arguments.
package itemlist

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
fun ItemListLoadEffect(viewModel: ItemListViewModel, title: String, selectedIndex: Int?, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {}
