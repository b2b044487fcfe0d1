/*
 * Moves the crop's bottom-right handle: each drag step adds the drag amount to that corner and
 * clamps it into the measured image size. When the drag ends, updateCropBounds sorts out all four
 * corners and copies them into PhotoEditState, just as the inline handlers of the other three
 * handles do.
 */
package app.photo.edit

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.dragBottomRightCorner(
    state: PhotoEditState,
    topLeftOffset: MutableState<Offset>,
    topRightOffset: MutableState<Offset>,
    bottomRightOffset: MutableState<Offset>,
    bottomLeftOffset: MutableState<Offset>,
    cropSize: MutableState<Size>,
    lastSize: MutableState<Size>
) {
    // Consuming each change keeps other pointer handlers from acting on the same movement.
    detectDragGestures(
        onDragEnd = {
            updateCropBounds(
                state,
                topLeftOffset,
                topRightOffset,
                bottomRightOffset,
                bottomLeftOffset,
                cropSize,
                lastSize
            )
        },
        onDrag = { change, dragAmount ->
            change.consume()
            bottomRightOffset.value = coerceOffset(
                offset = bottomRightOffset.value + dragAmount,
                bounds = cropSize.value
            )
        }
    )
}
