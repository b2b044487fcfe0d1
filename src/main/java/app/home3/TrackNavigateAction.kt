/*
 * Navigates to the track screen for one track by filling the id and name placeholders in the
 * route.
 */
package app.home3

import android.net.Uri
import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.local.ListItemContainer.TrackItem

internal class TrackNavigateAction(
    val navigator: NavController,
    val track: TrackItem,
) : () -> Unit {

    override fun invoke() {
        track.data.apply {
            // Line breaks are removed and the name is URI-encoded for the query string, and a null
            // name becomes empty. For example, "Old\nTown" gives trackName=OldTown, and "Old Town"
            // gives Old%20Town.
            navigator.navigate(
                "main/track?trackId={trackId}&trackName={trackName}"
                    .replace(
                        "{trackId}", id.toString()
                    )
                    .replace(
                        "{trackName}", Uri.encode(name?.replace("\n", "") ?: "")
                    )
            )
        }
    }
}
