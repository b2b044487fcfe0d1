package app.ui.compose

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
class SheetState(initialValue: SheetValue, confirmValueChange: (SheetValue) -> Boolean) {
    // Settles past half the distance between anchors, or on a fling of 125 px per second.
    val anchoredState: AnchoredDraggableState<SheetValue> =
        AnchoredDraggableState(initialValue, { it * 0.5f }, { 125f }, spring(), exponentialDecay(), confirmValueChange)

    suspend fun hide() {
        // animateTo starts from the state's last velocity, read at call time.
        anchoredState.animateTo(SheetValue.Hidden)
    }

    /**
     * Any state other than Hidden counts as visible, including partially expanded.
     */
    fun isVisible(): Boolean = anchoredState.currentValue != SheetValue.Hidden

    suspend fun partiallyExpand() {
        anchoredState.animateTo(SheetValue.PartiallyExpanded)
    }
}
