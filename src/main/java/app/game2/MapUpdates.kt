package app.game2

import android.location.Location
import cz.ixderen.argame.ui.content.map.GameMapActivity

/** Hands each position the game service hears to the map's location read-out. */
fun mapUpdates(activity: GameMapActivity): suspend (Location?) -> Unit = { location ->
    if (location != null) activity.panelObserver.onLocationChanged(location)
}
