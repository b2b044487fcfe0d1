package app.photo.edit

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import java.io.File

/**
 * The photo being cropped and the crop chosen on it. The corners stay Offset.Zero until a drag
 * ends (updateCropBounds), so a photo that was never dragged keeps its whole area.
 */
class PhotoEditState {
    val image: MutableState<ImageBitmap?> = mutableStateOf(null)
    var topLeft: Offset = Offset.Zero
    var bottomRight: Offset = Offset.Zero
    var cropSize: Size = Size.Zero
    var lastSize: Size = Size.Zero
}

fun createImageLoader(context: Context): ImageLoader = ImageLoader(context)

/**
 * Decodes the file into state.image and puts the crop corners on the edges of the whole image.
 * A file that can't be decoded leaves everything as it was.
 */
suspend fun loadCropImage(
    imageLoader: ImageLoader,
    context: Context,
    file: File,
    state: PhotoEditState,
    cropSize: MutableState<Size>,
    topLeftOffset: MutableState<Offset>,
    topRightOffset: MutableState<Offset>,
    bottomLeftOffset: MutableState<Offset>,
    bottomRightOffset: MutableState<Offset>,
    lastSize: MutableState<Size>,
    cropHistory: MutableIntState,
) {
    // Software bitmaps only: the crop reads their pixels.
    val request = ImageRequest.Builder(context).data(file).allowHardware(false).build()
    val bitmap = (imageLoader.execute(request) as? SuccessResult)?.drawable?.toBitmap() ?: return
    state.image.value = bitmap.asImageBitmap()
    cropSize.value = Size(bitmap.width.toFloat(), bitmap.height.toFloat())
    resetCorners(
        topLeftOffset, topRightOffset, bottomLeftOffset, bottomRightOffset,
        cropSize, lastSize, cropHistory, cropSize.value
    )
}

/** Keeps the photo and the crop handles drawn inside the editor's bounds. */
fun Modifier.cropLayer(): Modifier = clipToBounds()
