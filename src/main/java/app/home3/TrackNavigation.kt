package app.home3

import android.net.Uri
import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.local.ListItemContainer

/** Opens the track's detail screen, on the route that search results open (TrackSearchClickAction). */
fun NavController.navigateToTrackDetail(item: ListItemContainer.TrackItem) = navigate(
    "main/track?trackId={trackId}&trackName={trackName}"
        .replace("{trackId}", item.data.id.toString())
        .replace("{trackName}", Uri.encode(item.data.name.replace("\n", "")))
)
