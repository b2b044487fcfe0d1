/*
 * Prepares a map view for one location: turns off the location component, places a pin icon at the
 * coordinate and moves the camera there at zoom 12 through CameraFlyToAction.
 */
package app.game.launch

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.model.LatLng
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.locationcomponent.location
import cz.ixderen.arthur.R

class MapPinSetupAction(private val latLng: LatLng?) : (MapView, MapboxMap, PointAnnotationManager) -> Unit {
    override fun invoke(view: MapView, map: MapboxMap, pointAnnotationManager: PointAnnotationManager) {
        view.location.enabled = false
        // A null coordinate leaves the map with no pin and no camera move.
        latLng?.let { loc ->
            val drawable = AppCompatResources.getDrawable(view.context, R.drawable.ic_map_pin)
            val latitude = loc.latitude
            val longitude = loc.longitude
            // If the pin drawable cannot be loaded, the pin is skipped but the camera still moves.
            if (drawable != null) {
                // Point takes longitude first, unlike LatLng; the icon is anchored at its bottom
                // so the pin's tip sits on the point, and drawn at twice its bitmap size.
                pointAnnotationManager.create(PointAnnotationOptions().withPoint(Point.fromLngLat(longitude, latitude)).withIconImage(drawable.toBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight)).withIconAnchor(IconAnchor.BOTTOM).withIconSize(2.0))
            }
            // Zoom the camera to the pin
            val cameraOptions: CameraOptions = view.getMapboxMap().cameraForCoordinates(listOf(Point.fromLngLat(longitude, latitude))).toBuilder().zoom(12.0).build()
            view.getMapboxMap().cameraAnimationsPlugin(CameraFlyToAction(cameraOptions))
        }
    }
}
