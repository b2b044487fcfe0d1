/*
 * Watermarks a copy of a bitmap with the given text, saves it as a PNG in the cache, and returns a
 * content Uri for sharing, or null if any step throws.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

fun writeShareImage(context: Context, bitmap: Bitmap, fileName: String): Uri? {
    try {
        val file = File(context.cacheDir, "share")
        if (!file.exists()) {
            file.mkdirs()
        }
        // Every call overwrites the same share/share.png file.
        val file2 = File(file, "share.png")
        // The mutable copy lets the canvas draw on it while the caller's bitmap stays unchanged.
        var workingBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        WatermarkDrawer.drawWatermark(context, workingBitmap, fileName)
        file2.createNewFile()
        val bos = ByteArrayOutputStream()
        workingBitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos)
        val outputStream = FileOutputStream(file2)
        outputStream.use { it.write(bos.toByteArray()) }
        workingBitmap.recycle()
        return FileProvider.getUriForFile(context, context.packageName + ".provider", file2)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}
