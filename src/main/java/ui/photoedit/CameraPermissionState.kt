package ui.photoedit

import androidx.compose.runtime.mutableStateOf

/**
 * A detail screen's photo controls: whether its photo sheet shows and whether the camera picker
 * that the sheet leads to is open. Compose state, so the screen redraws when either changes.
 */
open class CameraPermissionState {
    private val sheetVisible = mutableStateOf(false)
    private val cameraPickerVisible = mutableStateOf(false)

    fun isSheetVisible(): Boolean = sheetVisible.value

    fun isCameraPickerVisible(): Boolean = cameraPickerVisible.value

    fun setSheetVisible(visible: Boolean) {
        sheetVisible.value = visible
    }

    fun setCameraPickerVisible(visible: Boolean) {
        cameraPickerVisible.value = visible
    }
}
