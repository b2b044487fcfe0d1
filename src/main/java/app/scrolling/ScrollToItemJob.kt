// Written from its callers (MultiStepLambda's kind 9): the compiled build's body is not in the tree.
package app.scrolling

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Scrolls [listState] to the item at [index]. */
@Suppress("UNUSED_PARAMETER")
fun ScrollToItemJob(index: Int, dispatcher: Function1<*, *>, listState: LazyListState, intState: MutableIntState, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    listState.animateScrollToItem(index)
}
