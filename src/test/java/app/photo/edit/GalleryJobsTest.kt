/*
 * Runs the gallery's photo jobs against the backend through GalleryViewModel. ProcessPhotosAction
 * uploads the picked photos and leaves their ids in photoState. RemovePhotoFromGallery then
 * deletes one photo on the server and notes its id in the post draft.
 */
package app.photo.edit

import androidx.compose.runtime.mutableStateListOf
import androidx.navigation.NavController
import app.cache.AppData
import app.place.until
import app.place.viewModel
import com.google.gson.Gson
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Photos picked in the gallery are uploaded, and a photo removed from it is deleted and noted in the draft. */
@RunWith(RobolectricTestRunner::class)
class GalleryJobsTest {
    @Test
    fun pickedPhotosAreUploadedAndARemovedOneIsDeleted() {
        AppData().use { app ->
            runBlocking { app.signUp("ann@example.org") }
            val vm = app.viewModel(::GalleryViewModel)
            val file = File(app.context.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, 0, 1, 2)) }
            val gone = File(app.context.cacheDir, "gone.jpg")
            // Three previews: a file on disk, a file that was never written, and no file at all.
            val photos = mutableStateListOf(PhotoPreview(null, file, null), PhotoPreview(null, gone, null), PhotoPreview(null, null, null))
            ProcessPhotosAction(true, vm, photos, null, NavController(app.context))()
            until { vm.photoState.value.isSuccess() }
            // Only the picked file that exists is sent.
            val ids = vm.photoState.value.value as List<*>
            assertEquals(1, ids.size)

            // Builds a gallery item from JSON holding only the uploaded id.
            val photo = Gson().fromJson("{\"id\":${ids[0]}}", GalleryItemV2::class.java)
            var removed = false
            runBlocking { RemovePhotoFromGallery(vm, photo, "post") { removed = true } }
            assertEquals(true, removed)
            assertEquals(listOf(ids[0]), app.repositories.selectionHolderRepo.getState("post").value.apiDeletesImagesIds)
            // A second removal gets 404, which shows the first one really deleted the image on the
            // server.
            assertEquals(404, runBlocking { app.creationApi.getService().removeImage(ids[0] as Int) }.code())
        }
    }
}
