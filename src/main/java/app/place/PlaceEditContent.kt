/*
 * Holds every input of the place editing form and forwards them unchanged, in the same order, to
 * PlaceContent when composed.
 */
package app.place

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.location.DraftData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.AddressResponse
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse

class PlaceEditContent(
    private val appState: Modifier,
    private val navigator: NavHostController,
    private val mapState: DraftData?,
    private val categories: List<Any>?,
    private val location: Location?,
    private val onLocationSelected: (Location) -> Unit,
    private val onSave: () -> Unit,
    private val imageUris: List<Any>?,
    private val addressData: Data?,
    private val onPhotosClick: () -> Unit,
    private val placeName: String?,
    private val cityData: Data?,
    private val placeDetail: PlaceDetailResponse.PlaceDetail?,
    private val countryData: Data?,
    private val photos: List<Any>?,
    private val isLoading: Boolean,
    private val addressResponse: AddressResponse?
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional. Several share a type (three `Data?`, three `List<Any>?`), so a
        // reordering on either side still compiles but silently swaps the values.
        PlaceContent(
            appState, navigator, mapState, categories, location, 
            onLocationSelected, onSave, imageUris, addressData, 
            onPhotosClick, placeName, cityData, placeDetail, 
            countryData, photos, isLoading, addressResponse
        )
    }
}
