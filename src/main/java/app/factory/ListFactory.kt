/*
 * Shows the photo upload screen for a creation folder. The waiting files are listed once, and the
 * one being cropped is kept in shared state. That state, the pending list and the done flag go to
 * PhotoUploadJob, which moves them on after each save. The save button is on only while a cropped
 * image exists and no save runs.
 */
package app.factory

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.navigation.popBackStackSafely
import app.photo.edit.CropArea
import app.photo.edit.PhotoCropEditor
import app.photo.edit.PhotoEditItem
import app.photo.edit.PhotoEditState
import app.photo.edit.PhotoUploadJob
import app.photo.edit.SaveResultListener
import app.state.SystemBarsController
import app.toolbar.TopBarTitle
import app.ui.screens.UiHelpers
import cz.ixderen.arthur.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The photo upload's screen (the route main/creation/photos-edit). */
object ListFactory {
    /**
     * The photos waiting in [type]'s creation folder (picked or taken, not yet cropped), one at a
     * time: each is cropped and saved by PhotoUploadJob, which then opens the next, and after the
     * last the item's photos screen. With none waiting, that screen opens at once.
     */
    @Composable
    fun showUploadScreen(
        navController: NavHostController,
        listener: SaveResultListener,
        type: String,
        objectId: Int?,
        systemUiController: SystemBarsController,
        isUploadingImages: Boolean,
    ) {
        val pending = remember {
            // A missing folder gives null from listFiles, which becomes an empty list. Empty files
            // and files whose name ends in "_final" (already saved) are skipped, and the rest are
            // sorted by name so that they are cropped in a fixed order.
            val files = listener.getTypeCacheDir(type).listFiles().orEmpty()
                .filter { it.length() > 0 && !it.nameWithoutExtension.endsWith("_final") }.sortedBy { it.name }
            mutableStateOf(files.map { PhotoEditItem(it) })
        }
        // Starts at the first waiting photo, or null when none wait. PhotoUploadJob changes it to
        // move on to the next photo.
        val current = remember { mutableStateOf(pending.value.firstOrNull()) }
        val uploadDone = remember { mutableStateOf(false) }
        // True from a tap of save until PhotoUploadJob returns; it keeps the button off so a
        // second save cannot start.
        val saving = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        val item = current.value
        // Keyed on the item, so each photo starts with a new crop state and none of the previous
        // photo's crop carries over.
        val state = remember(item) { PhotoEditState() }
        val save: () -> Unit = {
            saving.value = true
            // On the main thread, where PhotoUploadJob navigates after its crop's IO.
            scope.launch(Dispatchers.Main) {
                // Gets the live states rather than their values, so it can advance current and
                // pending and set uploadDone.
                PhotoUploadJob(navController, isUploadingImages, objectId, type, current, CropArea(state), listener, pending, uploadDone)
                saving.value = false
            }
        }
        // Runs once, on first entry. With no photo waiting it saves straight away, which opens the
        // photos screen.
        LaunchedEffect(Unit) { if (item == null) save() }
        Scaffold(topBar = {
            TopBarTitle(Modifier.statusBarsPadding(), navController::popBackStackSafely, stringResource(R.string.creating_images_title))
        }) { padding ->
            Column(Modifier.fillMaxSize().padding(padding)) {
                // The editor fills the room above the button, and only while a photo is current.
                item?.file?.let { PhotoCropEditor(Modifier.weight(1f), it, state) }
                UiHelpers.showClickableText(
                    0, 0, currentComposer, Modifier.fillMaxWidth(), save, stringResource(R.string.save_photo),
                    state.image.value != null && !saving.value,
                )
            }
        }
    }
}
