/*
 * A suspend action that moves the sheet's anchored state to the captured target with the captured
 * offset; the scope argument is unused.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.compose

import C0.T2_2
import C0.b
import kotlinx.coroutines.CoroutineScope

class AnimateToContinuation(
    val sheetState: SheetState,
    val target: T2_2,
    val offset: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.anchoredState.b(target, offset)
    }
}
