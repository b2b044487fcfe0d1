package app.search

import android.net.Uri
import androidx.navigation.NavController

/**
 * Click handler for a section's see-all control; each section passes its own kind.
 */
class SeeAllAction(
    private val navigator: NavController,
    private val query: String,
    private val kind: Int
) : () -> Unit {
    // kind picks the see-all list; any other value opens the location picker with query as its type
    override fun invoke() {
        val route = when (kind) {
            0 -> "see-all/places?query={query}".replace("{query}", Uri.encode(query))
            // The actions list opens with no place filter: the placeId slot gets the literal text
            // null.
            1 -> "see-all/actions?query={query}&placeId={placeId}"
                .replace("{query}", Uri.encode(query))
                .replace("{placeId}", "null")
            2 -> "see-all/tracks?query={query}".replace("{query}", Uri.encode(query))
            3 -> "see-all/profiles?query={query}".replace("{query}", Uri.encode(query))
            else -> "main/pick/location?type={type}".replace("{type}", query)
        }
        navigator.navigate(route)
    }
}
