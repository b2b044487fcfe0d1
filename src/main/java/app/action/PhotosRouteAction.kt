/*
 * Chooses where the photos control leads for an event. A loaded action with an empty gallery opens
 * the camera picker, and every other case navigates to the photos screen.
 */
package app.action

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import ui.photoedit.CameraPermissionState
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse

class PhotosRouteAction(
    private val formControls: CameraPermissionState,
    private val navigator: NavHostController,
    private val eventId: Int?,
    private val actionDetailState: State<ActionDetailRequestResponse?>
) : () -> Unit {
    override fun invoke() {
        // An action with a loaded, empty gallery opens the picker; anything else goes to the photos screen.
        if (actionDetailState.value?.actionDetail?.gallery?.isEmpty() == true) {
            // The sheet is hidden before the picker is shown, so both are never visible together.
            formControls.setSheetVisible(false)
            formControls.setCameraPickerVisible(true)
        } else {
            // Placeholders are filled by plain text replacement: eventId 42 gives objectId=42, and
            // a null eventId puts the text "null" into the route.
            val route = "main/creation/photos?isUploadingImages={isUploadingImages}&objectId={objectId}&type={type}"
                .replace("{isUploadingImages}", "false")
                .replace("{objectId}", eventId.toString())
                .replace("{type}", "event_action")

            // The uploading flag is always false and the type is always event_action on this path.
            navigator.navigate(route)
        }
    }

}
