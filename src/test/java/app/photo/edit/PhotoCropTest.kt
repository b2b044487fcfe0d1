package app.photo.edit

import android.os.Looper
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.test.junit4.createComposeRule
import java.io.File
import java.util.zip.CRC32
import java.util.zip.Deflater
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The photo crop editor (M12): loading a photo, and the corner rules a crop rests on. */
@RunWith(RobolectricTestRunner::class)
class PhotoCropTest {
    @get:Rule
    val compose = createComposeRule()

    /** A solid PNG of the given size. */
    private fun pngFile(width: Int, height: Int): File {
        fun chunk(out: DataOutputStream, type: String, data: ByteArray) {
            out.writeInt(data.size)
            val body = type.toByteArray() + data
            out.write(body)
            out.writeInt(CRC32().apply { update(body) }.value.toInt())
        }
        val rows = ByteArrayOutputStream()
        repeat(height) { rows.write(0); repeat(width) { rows.write(byteArrayOf(30, 136.toByte(), 229.toByte())) } }
        val deflater = Deflater().apply { setInput(rows.toByteArray()); finish() }
        val compressed = ByteArray(rows.size() + 64).let { it.copyOf(deflater.deflate(it)) }
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).use { out ->
            out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
            chunk(out, "IHDR", ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(width); writeInt(height); write(byteArrayOf(8, 2, 0, 0, 0)) } }.toByteArray())
            chunk(out, "IDAT", compressed)
            chunk(out, "IEND", ByteArray(0))
        }
        return File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().cacheDir).apply { writeBytes(bytes.toByteArray()) }
    }

    @Test
    fun editorLoadsThePhotoAndLeavesItUncroppedUntilADrag() {
        val state = PhotoEditState()
        compose.setContent { PhotoCropEditor(Modifier, pngFile(40, 30), state) }
        // Coil hands the decoded photo back on the main looper, which the compose clock doesn't run.
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); state.image.value != null }
        assertEquals(40, state.image.value!!.width)
        assertEquals(30, state.image.value!!.height)
        // The crop is written only when a drag ends, so an undragged photo keeps its whole area.
        assertEquals(Offset.Zero, state.bottomRight)
    }

    @Test
    fun cornersAreClampedResetAndSortedWhenADragEnds() {
        val size = Size(200f, 100f)
        assertEquals(Offset(0f, 100f), coerceOffset(Offset(-5f, 150f), size))
        assertEquals(Offset(120f, 40f), coerceOffset(Offset(120f, 40f), size))

        val topLeft = mutableStateOf(Offset(7f, 7f))
        val topRight = mutableStateOf(Offset.Zero)
        val bottomLeft = mutableStateOf(Offset.Zero)
        val bottomRight = mutableStateOf(Offset.Zero)
        val cropSize = mutableStateOf(size)
        val lastSize = mutableStateOf(Size.Zero)
        val resets = mutableIntStateOf(0)
        resetCorners(topLeft, topRight, bottomLeft, bottomRight, cropSize, lastSize, resets, size)
        assertEquals(Offset(200f, 100f), bottomRight.value)
        assertEquals(size, lastSize.value)
        assertEquals(1, resets.intValue)

        // A corner dragged inside the image: the crop runs from it to the opposite edge corner.
        topLeft.value = Offset(120f, 60f)
        val state = PhotoEditState()
        updateCropBounds(state, topLeft, topRight, bottomRight, bottomLeft, cropSize, lastSize)
        assertEquals(Offset(120f, 60f), state.topLeft)
        assertEquals(Offset(200f, 100f), state.bottomRight)
        // The lower-right handle dragged up past the other one: the two swap roles.
        bottomRight.value = Offset(50f, 10f)
        updateCropBounds(state, topLeft, topRight, bottomRight, bottomLeft, cropSize, lastSize)
        assertEquals(Offset(50f, 10f), state.topLeft)
        assertEquals(Offset(120f, 60f), state.bottomRight)
        assertEquals(size, state.cropSize)
    }
}
