package app.photo.edit

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asAndroidBitmap

/**
 * The crop chosen on a photo, in the editor's coordinates: the photo's [bitmap], its shown [size],
 * the crop's upper-left [offset] and [cropSize]; [rotation] is the crop's lower-right corner,
 * Offset.Zero while no corner was dragged (the whole photo).
 */
class CropArea(val bitmap: Bitmap?, val rotation: Offset, val size: Size, val offset: Offset, val cropSize: Size) {
    /** The crop that [state] holds. */
    constructor(state: PhotoEditState) : this(
        state.image.value?.asAndroidBitmap(), state.bottomRight, state.cropSize, state.topLeft,
        Size(state.bottomRight.x - state.topLeft.x, state.bottomRight.y - state.topLeft.y),
    )
}
