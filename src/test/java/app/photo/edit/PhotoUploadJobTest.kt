/*
 * Tests PhotoUploadJob, the crop screen's save step, with a real NavController. Two 40 by 30
 * photos go through in turn: the first with a dragged crop, the second undragged. Each is saved as
 * a name_final.png beside the original. After the first save, current moves to the second photo
 * and next is set. After the last save, navigation ends on the photos route, with the edit screen
 * gone from the back stack.
 */
package app.photo.edit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asImageBitmap
import app.cache.AppData
import app.navigation.createNavController
import app.place.viewModel
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The upload queue's crop: each photo saved as its crop, the queue advanced, and the photos screen opened after the last. */
@RunWith(RobolectricTestRunner::class)
class PhotoUploadJobTest {
    /**
     * Writes a 40 by 30 PNG with Bitmap.compress.
     */
    private fun photo(dir: File, name: String) = File(dir, name).apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun crop(file: File, bottomRight: Offset) = PhotoEditState().apply {
        image.value = BitmapFactory.decodeFile(file.path).asImageBitmap()
        cropSize = Size(40f, 30f)
        // A dragged crop starts at (10, 10). A bottomRight of Zero stands for an undragged crop,
        // so topLeft stays Zero too.
        topLeft = Offset(10f, 10f).takeIf { bottomRight != Offset.Zero } ?: Offset.Zero
        this.bottomRight = bottomRight
    }

    @Test
    fun aDraggedCropIsSavedThenTheNextPhotoAndAfterTheLastThePhotosScreen() {
        AppData().use { app ->
            val listener = app.viewModel(::SaveResultListener)
            val dir = listener.getTypeCacheDir("place")
            val first = PhotoEditItem(photo(dir, "a.png"))
            val second = PhotoEditItem(photo(dir, "b.png"))
            val queue = mutableStateOf(listOf(first, second))
            val current = mutableStateOf<PhotoEditItem?>(first)
            val next = mutableStateOf(false)
            val photos = "main/creation/photos?isUploadingImages={isUploadingImages}&objectId={objectId}&type={type}"
            val nav = app.context.createNavController().apply {
                // Three destinations: start, the crop screen, and the photos route with its query
                // placeholders. Navigating to edit makes the back stack start, then edit.
                graph = createGraph("start") { composable("start") {}; composable("edit") {}; composable(photos) {} }
                navigate("edit")
            }
            runBlocking { PhotoUploadJob(nav, false, null, "place", current, CropArea(crop(first.file!!, Offset(30f, 25f))), listener, queue, next) }
            // Cropped from (10, 10) to (30, 25): 20 by 15 pixels, in place of the original.
            val saved = BitmapFactory.decodeFile(File(dir, "a_final.png").path)
            // Width 30 − 10 = 20 and height 25 − 10 = 15.
            assertEquals(20 to 15, saved.width to saved.height)
            assertFalse(File(dir, "a.png").exists())
            // The draft shows the saved crop beside the photo still waiting.
            assertEquals(listOf("a_final.png", "b.png"), app.repositories.selectionHolderRepo.getState("place").value.images.map { it.name }.sorted())
            assertSame(second, current.value)
            assertTrue(next.value)

            // An undragged crop keeps the whole photo.
            runBlocking { PhotoUploadJob(nav, false, null, "place", current, CropArea(crop(second.file!!, Offset.Zero)), listener, queue, next) }
            // The full width of 40 shows the whole photo was kept.
            assertEquals(40, BitmapFactory.decodeFile(File(dir, "b_final.png").path).width)
            assertTrue(second.isEdited)
            // With none left, the crop screen gives way to the photos screen.
            assertEquals(photos, nav.currentDestination?.route)
            // The edit entry is gone: the photos screen replaced it above start.
            assertEquals(listOf("start", photos), nav.currentBackStack.value.mapNotNull { it.destination.route })
        }
    }
}
