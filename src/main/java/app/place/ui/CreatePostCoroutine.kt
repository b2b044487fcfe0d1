/*
 * Prepares post creation for a place and then opens it. After a pause it writes the place's
 * coordinates and a location label into the view model under the "post" key, then navigates to the
 * post-creation route.
 */
package app.place.ui

import androidx.navigation.NavController
import app.ui2.CachedViewModel
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CreatePostCoroutine(
    private val viewModel: CachedViewModel,
    private val response: PlaceDetailResponse?,
    private val navigator: NavController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(800L)
        // Prefill the new post with this place's location before opening post creation.
        val lat = response?.placeDetail?.latitude ?: 0.0
        val lon = response?.placeDetail?.longitude ?: 0.0
        val location = Location.Success.atCoordinates(lat, lon)
        viewModel.updateTypedLocation("post", location)

        // The formatted address is preferred, and the plain name is used only when the address is
        // null; the resulting text may itself be null.
        val locationName = response?.placeDetail?.addressFormatted ?: response?.placeDetail?.name
        viewModel.updateTypedText("post", locationName)

        // The postId placeholder is filled with the literal text null, which gives
        // main/creation/post?postId=null.
        val route = "main/creation/post?postId={postId}".replace("{postId}", "null")
        navigator.navigate(route)
    }
}
