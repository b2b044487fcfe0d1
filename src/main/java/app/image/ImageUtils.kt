/*
 * Shared helpers for image loading: an empty header set, a default bitmap config chosen by API
 * level, android_asset URI detection, MIME lookup from a path's extension, quiet closing, and
 * turning a size dimension into pixels.
 */
package app.image

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import coil.size.Dimension
import okhttp3.Headers
import java.io.Closeable

object ImageUtils {
    @JvmField
    val emptyHeaders: Headers = Headers.Builder().build()

    @JvmField
    val defaultConfig: Bitmap.Config

    init {
        defaultConfig = when {
            // Hardware bitmaps are used from API 26 up; older devices fall back to ARGB_8888.
            Build.VERSION.SDK_INT >= 26 -> Bitmap.Config.HARDWARE
            else -> Bitmap.Config.ARGB_8888
        }
    }

    fun isAndroidAsset(uri: Uri): Boolean =
        uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"

    fun getMimeType(mimeTypeMap: MimeTypeMap, str: String?): String? {
        if (str == null || str.isBlank()) {
            return null
        }
        // The fragment and then the query are dropped, so a/pic.jpg?w=1#top gives a/pic.jpg and
        // then the extension jpg; a name without a dot gives an empty extension.
        val lowerCaseString = str.substringBefore('#').substringBefore('?')
        return mimeTypeMap.getMimeTypeFromExtension(
            lowerCaseString.substringAfterLast('/', lowerCaseString).substringAfterLast('.', "")
        )
    }

    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (ignored: Exception) {
            // Ignore.
        }
    }

    fun resolveDimension(dimen: Dimension, emptyBounds: Int): Int {
        return if (dimen is Dimension.Pixels) {
            // Pixel dimensions return their px value unchanged, whatever emptyBounds is.
            dimen.px
        } else {
            // emptyBounds is a scale code counted from 1 (its ordinal plus one): codes other than 1
            // and 2 throw.
            when (emptyBounds - 1) {
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
