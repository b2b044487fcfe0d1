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

    open fun isCameraPickerVisible(): Boolean = cameraPickerVisible.value

    fun setSheetVisible(visible: Boolean) {
        sheetVisible.value = visible
    }

    open fun setCameraPickerVisible(visible: Boolean) {
        cameraPickerVisible.value = visible
    }

    /** The compiled build's names of the two setters: the photo sheet's and the camera picker's. */
    fun setLoading(visible: Boolean) = setSheetVisible(visible)

    fun setDialogVisible(visible: Boolean) = setCameraPickerVisible(visible)
}
