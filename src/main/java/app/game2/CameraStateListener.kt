/*
 * Keeps the activity's currentCenter and currentZoom in step with the map by copying both from the
 * live camera state on every camera-change event.
 */
package app.game2

import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import cz.ixderen.argame.ui.content.map.GameMapActivity

class CameraStateListener(private val activity: GameMapActivity) : OnCameraChangeListener {
    override fun onCameraChanged(eventData: CameraChangedEventData) {
        activity.currentCenter = activity.map.cameraState.center
        activity.currentZoom = activity.map.cameraState.zoom
    }
}
