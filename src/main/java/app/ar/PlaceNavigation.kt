package app.ar

import V3.B_2
import V3.m
import android.net.Uri

class PlaceNavigation(
    private val navController: B_2,
    private val kind: Int,
) : Function1<Any?, Any?> {
    companion object {
        operator fun invoke(nav: B_2) = PlaceNavigation(nav, 0)
    }

    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val meta = (p1 as AugmentedObject).metadata
                // Strips newlines, e.g. "Old\nTown" becomes "OldTown".
                val cleanName = meta.name.replace("\n", "")
                // Placeholders are replaced with the name encoded, e.g. id 7 and "Old Town" give
                // placeId=7&placeName=Old%20Town&showCreatedSheet=false.
                val route =
                    "main/place?placeId={placeId}&placeName={placeName}&showCreatedSheet={showCreatedSheet}"
                        .replace("{placeId}", meta.id.toString())
                        .replace("{placeName}", Uri.encode(cleanName))
                        .replace("{showCreatedSheet}", false.toString())
                navController.m(route)
                return Unit
            }
            // Kinds 1 and 2, NavController's own back-stack checks, stand in PlaceNavigationLibrary.kt.
            else -> return Unit
        }
    }
}
