/*
 * Packages the inputs of a place detail screen into one object, so they can be passed around
 * together and rendered later; composing it hands each stored value unchanged to
 * PlaceDetailContent.
 */
package app.place

import app.location.DraftData
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.AddressResponse
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse
import androidx.compose.runtime.Composable

class PlaceDetailScreenContent(
    val viewModelState: Modifier,
    val placeActions: NavController,
    val mapState: DraftData,
    val nearbyPlaces: List<Any>,
    val selectedLocation: Location,
    val onLocationChanged: (Location) -> Unit,
    val onPlaceSelected: () -> Unit,
    val photos: List<Any>,
    val data: Data,
    val onRefresh: () -> Unit,
    val title: String,
    val extraData: Data,
    val detail: PlaceDetailResponse.PlaceDetail,
    val reviewData: Data,
    val reviews: List<Any>,
    val isLoading: Boolean,
    val address: AddressResponse
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional and follow constructor order, so adding or reordering a
        // property means updating this call to match PlaceDetailContent's parameters.
        PlaceDetailContent(viewModelState, placeActions, mapState, nearbyPlaces, selectedLocation, onLocationChanged, onPlaceSelected, photos, data, onRefresh, title, extraData, detail, reviewData, reviews, isLoading, address)
    }
}
