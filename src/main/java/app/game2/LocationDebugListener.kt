/*
 * Debug location listener that acts only when the developer config enables showLocationOnMap and
 * the view binding still exists. In that case it overwrites the title text with fixed interval
 * labels plus the new fix's latitude, longitude and altitude.
 */
package app.game2

import android.location.Location
import android.location.LocationListener
import app.binding.common.CommonBindingAdapters
import cz.ixderen.argame.ui.content.map.GameMapActivity

class LocationDebugListener(private val activity: GameMapActivity) : LocationListener {
    override fun onLocationChanged(location: Location) {
        if (activity.state.developerConfigRepo.config.value.showLocationOnMap && activity._binding != null) {
            activity.binding().titleText.text =
                "Interval Time: 5000 (millis)\n" +
                "Interval Dist: ${CommonBindingAdapters.format(0.0f, 0)} (millis)\n" +
                "lat: ${location.latitude}\n" +
                "lng: ${location.longitude}\n" +
                "alt: ${location.altitude}\n"
        }
    }
}
