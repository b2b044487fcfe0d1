/*
 * A suspend action that animates the sheet to PartiallyExpanded when that anchor exists and to
 * Expanded otherwise, reusing the anchored state's j value as the Float argument.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.compose

import C0.T2_2
import C0.b
import C0.containsKey
import C0.e
import C0.j
import kotlinx.coroutines.CoroutineScope

class ExpandSheetContinuation(
    val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = if (!sheetState.anchoredState.e().containsKey(T2_2.PartiallyExpanded)) {
            T2_2.Expanded
        } else {
            T2_2.PartiallyExpanded
        }
        // j.value must be a Number, or the cast throws.
        val f = (sheetState.anchoredState.j.value as Number).toFloat()
        sheetState.anchoredState.b(target, f)
    }
}
