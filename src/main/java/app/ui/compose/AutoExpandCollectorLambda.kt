// Not built (see README): a second copy of material3's ClockDialNode$pointerInputDragNode$1$1$1.
package app.ui.compose

/**
 * When [autoExpand] is set and the sheet is at position 0, sets the target position to 1 and
 * expands the sheet. When the sheet is at position 1, collapses it.
 */
suspend fun autoExpandCollectorLambda(
    sheetState: OffsetAnimator,
    autoExpand: Boolean
) {
    when {
        sheetState.currentPosition == SheetPosition(0) && autoExpand -> {
            sheetState.targetPosition.value = SheetPosition(1)
            sheetState.expand()
        }
        // Position 1 collapses whether or not autoExpand is set; any position other than 0 or 1 is
        // left as it is.
        sheetState.currentPosition == SheetPosition(1) -> {
            sheetState.collapse()
        }
    }
}
