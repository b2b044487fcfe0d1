package ui.photoedit

import android.Manifest
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import photopick.PhotoPickState
import photopick.visible

/**
 * The camera and photo controls' actions, merged: on the photo picker's state (com.bumptech.glide.c.C's
 * PhotoPickState), 0 closes its dialog, 1 opens the device's photos and 2 asks for the camera; kind 3
 * opens a detail screen's photo sheet, from which the camera picker is reached.
 */
class PermissionActions(private val state: CameraPermissionState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (state as PhotoPickState).dialog.visible.value = false
            1 -> (state as PhotoPickState).gallery.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            2 -> (state as PhotoPickState).camera.launch(Manifest.permission.CAMERA)
            else -> state.setSheetVisible(true)
        }
    }
}
