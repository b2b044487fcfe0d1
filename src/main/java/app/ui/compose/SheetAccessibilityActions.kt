package app.ui.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** What a modal bottom sheet runs to dismiss itself (its hide animation, then onDismissRequest). */
typealias SheetDismissHandler = () -> Unit

/** A modal bottom sheet's accessibility Expand action: expands the sheet in [scope]. */
@OptIn(ExperimentalMaterial3Api::class)
class ActionContent(
    private val owner: SheetState,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean {
        scope.launch { sheetState.expand() }
        return true
    }
}

/** A modal bottom sheet's accessibility Collapse action: brings the sheet back to partly expanded. */
@OptIn(ExperimentalMaterial3Api::class)
class ItemClickAction(
    private val sheetState: SheetState,
    private val kind: Int,
    private val scope: CoroutineScope,
) : () -> Boolean {
    override fun invoke(): Boolean {
        scope.launch { sheetState.partialExpand() }
        return true
    }
}
