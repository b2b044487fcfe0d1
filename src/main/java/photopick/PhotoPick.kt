package photopick

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.navigation.AppViewModel
import com.bumptech.glide.c.PhotoPicker
import ui.photoedit.CameraPermissionState
import ui.photoedit.VisibilityState

/*
 * The photo picker's pieces under the compiled build's made-up names (com.bumptech.glide.c.C, c and d):
 * its dialog's state, its launchers' state, the dialog's actions and the gallery's and camera's results.
 */

/** The picker's dialog: shown while requested; the camera permission's answer (MultiStepLambda kind 3) closes it. */
typealias PickerDialogState = VisibilityState

val VisibilityState.visible: MutableState<Boolean> get() = requestedState

/** The picker's launchers (the camera permission, the device's photos, the camera) and its dialog. */
class PhotoPickState(
    val camera: ActivityResultLauncher<Any?>,
    val gallery: ActivityResultLauncher<Any?>,
    val file: ActivityResultLauncher<Any?>,
    val dialog: PickerDialogState,
) : CameraPermissionState()

/** The dialog's actions (0 closes it, 1 opens the device's photos, 2 asks for the camera): ui.photoedit.PermissionActions. */
typealias PickAction = ui.photoedit.PermissionActions

/** The device's photos picked: the dialog closes, and they are copied into the type's creation folder for their crop (the dialog's busy flag, which the remembered picker reads, set meanwhile). */
class GalleryResultCallback(
    private val viewModel: AppViewModel,
    private val type: String,
    private val navController: NavHostController,
    private val isUploadingImages: Boolean,
    private val objectId: Int?,
    private val dialog: PickerDialogState,
) : (List<Uri>) -> Unit {
    override fun invoke(uris: List<Uri>) {
        dialog.visible.value = false
        PhotoPicker(viewModel, objectId, navController, type, isUploadingImages, dialog.busyState).onPicked(uris)
    }
}

/** The camera's result (kind 0): a photo taken opens its crop. */
class FileResultCallback(
    private val viewModel: AppViewModel,
    private val type: String,
    private val navController: NavHostController,
    private val isUploadingImages: Boolean,
    private val objectId: Int?,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(taken: Boolean) {
        PhotoPicker(viewModel, objectId, navController, type, isUploadingImages).onTaken(taken)
    }
}
