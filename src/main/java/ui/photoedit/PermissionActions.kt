package ui.photoedit

/** Opens a detail screen's photo sheet (kind 3), from which the camera picker is reached. */
class PermissionActions(private val state: CameraPermissionState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.setSheetVisible(true)
    }
}
