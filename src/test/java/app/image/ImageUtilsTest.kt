/*
 * Checks four ImageUtils helpers under Robolectric, which supplies the platform's MimeTypeMap and
 * Uri parsing. Each test passes edge inputs straight to one helper and asserts its return value or
 * the exception it throws. The tests share no state and can run in any order.
 */
package app.image

import android.net.Uri
import android.webkit.MimeTypeMap
import coil.size.Dimension
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.Closeable
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ImageUtilsTest {

    @Test
    fun mimeTypeComesFromTheLastExtensionOfThePath() {
        val map = MimeTypeMap.getSingleton()
        // The query and the fragment both hold dotted names, yet the expected type is JPEG. So the
        // extension must come from the path's last segment "photo.jpg" only, not from "a.b" or
        // from the text after "?" or "#".
        assertEquals("image/jpeg", ImageUtils.getMimeType(map, "https://x.org/img/a.b/photo.jpg?v=2.png#top.gif"))
        assertEquals("image/png", ImageUtils.getMimeType(map, "photo.png"))
        // A path with no dot, blank text and null all give null rather than throwing.
        assertNull(ImageUtils.getMimeType(map, "img/photo"))
        assertNull(ImageUtils.getMimeType(map, "  "))
        assertNull(ImageUtils.getMimeType(map, null))
    }

    @Test
    fun onlyFileUrisUnderAndroidAssetAreAssets() {
        assertTrue(ImageUtils.isAndroidAsset(Uri.parse("file:///android_asset/img.png")))
        assertFalse(ImageUtils.isAndroidAsset(Uri.parse("content:///android_asset/img.png")))
        assertFalse(ImageUtils.isAndroidAsset(Uri.parse("file:///sdcard/android_asset/img.png")))
    }

    @Test
    fun pixelsKeepTheirSizeAndUndefinedFollowsTheScaleCode() {
        assertEquals(40, ImageUtils.resolveDimension(Dimension.Pixels(40), 2))
        // Scale code 1 turns an undefined dimension into Int.MIN_VALUE and code 2 into
        // Int.MAX_VALUE. Code 3 matches neither, and the test expects
        // NoWhenBranchMatchedException.
        assertEquals(Int.MIN_VALUE, ImageUtils.resolveDimension(Dimension.Undefined, 1))
        assertEquals(Int.MAX_VALUE, ImageUtils.resolveDimension(Dimension.Undefined, 2))
        try {
            ImageUtils.resolveDimension(Dimension.Undefined, 3)
            fail()
        } catch (expected: NoWhenBranchMatchedException) {
        }
    }

    @Test
    fun closeQuietlySwallowsCheckedErrorsOnly() {
        // An IOException from close is swallowed, while an unchecked IllegalStateException must
        // reach the caller.
        ImageUtils.closeQuietly(Closeable { throw IOException("closed") })
        try {
            ImageUtils.closeQuietly(Closeable { throw IllegalStateException("bug") })
            fail()
        } catch (expected: IllegalStateException) {
        }
    }
}
