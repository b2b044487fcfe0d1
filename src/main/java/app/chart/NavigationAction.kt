/*
 * Navigates from an event to one of two routes chosen by switchId. With 0 it opens the track map
 * for event.id. With any other value it opens the place screen with the event's id and title, and
 * showCreatedSheet is always false.
 */
package app.chart

import android.net.Uri
import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2

class NavigationAction(
    private val switchId: Int,
    private val  navigator: NavController,
    private val  event: ObjectEventV2,
) : Function0<Unit> {
    override fun invoke() {
        when(switchId){
            0 -> navigator.navigate(
               "main/track/map?trackId={trackId}".replace(
               "{trackId}",
               event.id.toString()
               ))
            else -> {
                val title = event.title
                // Newlines are stripped from the title before Uri.encode so the name fits in one
                // query value, and a null title gives an empty placeName; e.g. "Old Mill\n"
                // becomes "Old%20Mill".
                navigator.navigate(
                    "main/place?placeId={placeId}&placeName={placeName}&showCreatedSheet={showCreatedSheet}"
                        .replace(
                            "{placeId}",
                            event.id.toString()
                        )
                        .replace(
                            "{placeName}",
                            Uri.encode(if (title != null) title.replace(
                                "\n",
                                ""
                            ) else "")
                        )
                        .replace(
                            "{showCreatedSheet}",
                            false.toString()
                        )
                )
            }
        }
    }
}
