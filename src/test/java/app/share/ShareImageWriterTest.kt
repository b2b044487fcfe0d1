/*
 * Checks, with native graphics under Robolectric, that a PNG loaded from app storage keeps its
 * full size. It also checks that the image is watermarked on a copy and written to the cache share
 * folder behind a content URI. The first test runs the suspending loader on an unconfined
 * coroutine while pumping the main looper, then passes the decoded bitmap to the writer. The
 * second test draws straight onto a bitmap and probes pixels just inside and just outside the logo
 * box and caption band.
 */
package app.share

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import app.cache.forgetFileProviderRoots
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Native graphics mode makes bitmap drawing, compression and decoding real, so pixel probes see
 * what the drawing code actually painted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareImageWriterTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * An ARGB_8888 bitmap filled with one colour, so any pixel that differs from that colour was
     * painted by the code under test.
     */
    private fun solid(width: Int, height: Int, color: Int) =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    @Test
    fun loadedImageIsWrittenWatermarkedToTheSharedFile() {
        val source = File(app.filesDir, "photo.png")
        // PNG is lossless and ignores the quality argument, so the decoded pixels stay exactly
        // blue.
        FileOutputStream(source).use { solid(320, 240, Color.BLUE).compress(Bitmap.CompressFormat.PNG, 0, it) }

        var loaded: Bitmap? = null
        // Coil answers on the main looper, so it keeps turning while the load runs.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { loaded = loadBitmap(app, source.absolutePath) }
        // The wait is bounded: the loop stops when the load job completes or after 20 seconds; if
        // time runs out, loaded stays null and the !! below fails the test.
        val deadline = System.currentTimeMillis() + 20_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            // Each pass runs everything queued on the paused main looper, then sleeps 10 ms so
            // background decoding can move on.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val bitmap = loaded!!
        assertEquals(320, bitmap.width)

        forgetFileProviderRoots()
        val uri = writeShareImage(app, bitmap, "Caption")
        assertNotNull(uri)
        assertEquals("content://cz.ixderen.arthur.provider/share/share.png", uri.toString())
        // The file on disk is decoded, not the URI, so the check covers the bytes actually written
        // under cacheDir/share.
        val written = FileInputStream(File(app.cacheDir, "share/share.png")).use { BitmapFactory.decodeStream(it) }
        assertEquals(320, written.width)
        assertEquals(240, written.height)
        // The watermark went onto a copy: the loaded bitmap stays as it was.
        assertEquals(Color.BLUE, bitmap.getPixel(260, 219))
        // (260, 219) lies in the watermark area near the bottom right of the 320×240 image; white
        // in the file but blue in the source shows the drawing went onto a copy.
        assertEquals(Color.WHITE, written.getPixel(260, 219))
    }

    @Test
    fun watermarkScalesWithTheWidthFromA320PixelLayout() {
        val bitmap = solid(640, 400, Color.BLACK)
        WatermarkDrawer.drawWatermark(app, bitmap, "Name")

        // The logo box at 640 px: x from 640-196 to 640-33, y from 400-52 to 400-32.
        assertEquals(Color.WHITE, bitmap.getPixel(444, 348))
        assertEquals(Color.WHITE, bitmap.getPixel(606, 367))
        // 440 and 610 lie four pixels outside the left and right edges, and y 370 lies two pixels
        // below the bottom edge at 400-32 = 368, so black there shows the box does not spill over.
        assertEquals(Color.BLACK, bitmap.getPixel(440, 360))
        assertEquals(Color.BLACK, bitmap.getPixel(610, 360))
        assertEquals(Color.BLACK, bitmap.getPixel(500, 370))
        // The caption is drawn in white left of the logo, above a baseline 64 px from the top.
        val caption = (32 until 160).flatMap { x -> (30 until 64).map { y -> bitmap.getPixel(x, y) } }
        assertTrue(caption.any { Color.red(it) > 200 })
        // (20, 100) lies below the caption band and left of the logo, so black there shows that
        // neither drawing reaches it.
        assertEquals(Color.BLACK, bitmap.getPixel(20, 100))
    }
}
