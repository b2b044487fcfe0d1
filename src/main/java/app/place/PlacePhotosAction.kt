/*
 * Click handler for place photos: opens the camera picker when a loaded place has an empty
 * gallery, otherwise navigates to the photo creation route.
 */
package app.place

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse
import ui.photoedit.CameraPermissionState

class PlacePhotosAction(
    private val uploadState: CameraPermissionState,
    private val navigator: NavHostController,
    private val placeId: Int?,
    private val placeDetailState: State<Any?>
) : () -> Unit {

    override operator fun invoke() {
        // The cast throws if the state holds something other than a PlaceDetailResponse.
        val placeDetailData = placeDetailState.value as PlaceDetailResponse?
        if (placeDetailData != null &&
            placeDetailData.placeDetail?.imagesGallery?.isEmpty() == true
        ) {
            uploadState.setSheetVisible(false)
            uploadState.setCameraPickerVisible(true)
        } else {
            // A null placeId becomes the text "null" in the route, for example `objectId=null`.
            navigator.navigate(
                "main/creation/photos?isUploadingImages={isUploadingImages}&objectId={objectId}&type={type}"
                    .replace("{isUploadingImages}", false.toString())
                    .replace("{objectId}", placeId.toString())
                    .replace("{type}", "place")
            )
        }
    }
}
