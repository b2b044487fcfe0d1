/*
 * One gallery entry: a decoded bitmap, its source file, or a remote item.
 */
package app.photo.edit

import androidx.compose.ui.graphics.ImageBitmap
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2
import java.io.File

data class PhotoPreview(
    val imageBitmap: ImageBitmap?,
    val file: File?,
    val photo: GalleryItemV2?
)
