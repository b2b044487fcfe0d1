/*
 * Saves the current upload's crop as a PNG beside its source file, then moves on to the next
 * unedited pending upload or, once none remain, rebuilds the photos route. The file work runs on
 * the IO dispatcher, and the cache files are published after each attempt, even after a caught
 * exception. The current item is marked edited before the search, so it is not picked again.
 */
package app.photo.edit

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.routing.prepareNavigation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import kotlin.math.abs

suspend fun PhotoUploadJob(
    navigator: NavController,
    isUploadingImages: Boolean,
    objectId: Int?,
    photoType: String,
    currentUpload: MutableState<PhotoEditItem?>,
    cropArea: CropArea,
    listener: SaveResultListener,
    pendingUploads: MutableState<List<PhotoEditItem>>,
    uploadDone: MutableState<Boolean>,
) {
    currentUpload.value?.let { fileToUpload ->
        val file = fileToUpload.file
        val bitmap = cropArea.bitmap
        if (file != null && bitmap != null) {
            withContext(Dispatchers.IO) {
                try {
                    // The output takes the source name with a _final suffix before the extension,
                    // so img.jpg becomes img_final.jpg; createNewFile leaves an existing file in
                    // place.
                    val finalFile = File(
                        file.parentFile,
                        file.nameWithoutExtension + "_final." + file.extension
                    ).also {
                        it.createNewFile()
                    }

                    // crop bitmap according crop area
                    val finalBitmap = if (cropArea.rotation == V0.b.b) {
                        bitmap
                    } else {
                        // These factors scale the displayed size to bitmap pixels: a
                        // 2000-pixel-wide bitmap shown 1000 wide gives sx 2, so a crop offset x of
                        // 50 starts at pixel 100.
                        val sx = bitmap.width / cropArea.size.width
                        val sy = bitmap.height / cropArea.size.height

                        Bitmap.createBitmap(
                            bitmap,
                            (cropArea.offset.x * sx).toInt(),
                            (cropArea.offset.y * sy).toInt(),
                            abs(cropArea.cropSize.width * sx).toInt(),
                            abs(cropArea.cropSize.height * sy).toInt()
                        )
                    }
                    val saved = finalFile.outputStream().use { out ->
                        finalBitmap.compress(
                            Bitmap.CompressFormat.PNG,
                            100,
                            out
                        )
                    }
                    // The source file is deleted only after compress succeeds, so any earlier
                    // exception or failed write leaves it in place.
                    if (saved) file.delete()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
                listener.publishCacheFiles(photoType)
            }
        }
    }

    currentUpload.value?.isEdited = true
    val firstUnedited = pendingUploads.value.firstOrNull { !it.isEdited }
    if (firstUnedited != null) {
        currentUpload.value = firstUnedited
        uploadDone.value = true
    } else {
        navigator.prepareNavigation()
        // Popping the photos route inclusively before navigating replaces any copy of it on the
        // back stack instead of stacking another.
        navigator.popBackStack("main/creation/photos?isUploadingImages={isUploadingImages}&objectId={objectId}&type={type}", true)
        // The placeholders are filled by plain text replacement, so a null objectId becomes the
        // text null.
        navigator.navigate(
            "main/creation/photos?isUploadingImages={isUploadingImages}&objectId={objectId}&type={type}".replace(
                oldValue = "{isUploadingImages}",
                newValue = isUploadingImages.toString()
            ).replace(
                oldValue = "{objectId}",
                newValue = objectId.toString()
            ).replace(
                oldValue = "{type}",
                newValue = photoType
            )
        )
    }
}
