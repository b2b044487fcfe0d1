/*
 * Click handler for a track search result: it navigates to the track route with the track's id and
 * its encoded name, and this route carries no showCreatedSheet parameter.
 */
package app.search

import android.net.Uri
import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.response.SearchResponse

class TrackSearchClickAction(
    private val navigator: NavController,
    private val preview: SearchResponse.TrackSearchPreview
) : () -> Unit {
    override fun invoke() {
        val trackId = preview.track.id
        val trackName = preview.track.name
        val route = "main/track?trackId={trackId}&trackName={trackName}"
            .replace("{trackId}", trackId.toString())
            .replace("{trackName}", Uri.encode(trackName?.replace("\n", "") ?: ""))
        navigator.navigate(route)
    }
}
