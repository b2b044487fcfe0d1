/*
 * Loads an image URL through Coil's shared image loader, suspending until done, and converts the
 * drawable to a bitmap at its intrinsic size; null means the load failed or the drawable has no
 * usable size.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.ImageResult

/** Loads a bitmap */
suspend fun loadBitmap(context: Context, imageUrl: String): Bitmap? {
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .build()
    val result: ImageResult = context.imageLoader.execute(request)
    val drawable = result.drawable

    // A BitmapDrawable without a bitmap gives no result
    return if (drawable != null) {
        val width: Int = drawable.intrinsicWidth
        val height: Int = drawable.intrinsicHeight
        // Drawables without an intrinsic size, such as plain colors, report -1 here.
        if (width <= 0 || height <= 0 || (drawable is BitmapDrawable && drawable.bitmap == null)) null else drawable.toBitmap(width, height)
    } else null
}
