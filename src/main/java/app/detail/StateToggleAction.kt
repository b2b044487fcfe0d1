/*
 * Click callback: while confirmState is false it raises showSheet; once true it hides the
 * controller's sheet, then shows its camera picker.
 */
package app.detail

import androidx.compose.runtime.MutableState
import ui.photoedit.CameraPermissionState

class StateToggleAction(
    val controller: CameraPermissionState,
    val confirmState: MutableState<Boolean>,
    val showSheet: MutableState<Boolean>,
    val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        if (!confirmState.value) {
            showSheet.value = true
        } else {
            controller.setSheetVisible(false)
            controller.setCameraPickerVisible(true)
        }
    }
}
