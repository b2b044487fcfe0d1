/*
 * Click handler for a place search result: it fills the place route's placeholders from the
 * preview and navigates there, with showCreatedSheet set to false.
 */
package app.search

import android.net.Uri
import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.response.SearchResponse

class PlaceSearchClickAction(
    private val navigator: NavController,
    private val preview: SearchResponse.PlaceSearchPreview
) : () -> Unit {
    override fun invoke() {
        val placeId = preview.place.id
        val placeName = preview.place.name
        val route = "main/place?placeId={placeId}&placeName={placeName}&showCreatedSheet={showCreatedSheet}"
            .replace("{placeId}", placeId.toString())
            .replace("{placeName}", Uri.encode(placeName?.replace("\n", "") ?: ""))
            .replace("{showCreatedSheet}", false.toString())
        navigator.navigate(route)
    }
}
