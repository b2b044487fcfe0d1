// Written from its callers (MultiStepLambda's kind 0): the compiled build's body is not in the tree.
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Toggles [sheet] (hides it when shown, else shows it), then scrolls [listState] to [index]. */
@Suppress("UNUSED_PARAMETER")
fun SheetToggleJob(sheet: SheetContent, listState: LazyListState, index: Int, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    if (sheet.isVisible) sheet.hide() else sheet.show()
    listState.scrollToItem(index)
}
