/*
 * Callback that requests a redraw of the given MapView by invalidating it, whatever its kind.
 */
package app.map

import com.mapbox.maps.MapView

class MapViewInvalidator(
    private val kind: Int,
) : (MapView) -> Unit {

    override fun invoke(mapView: MapView) {
        mapView.invalidate()
    }

    companion object {
        val INVALIDATOR_NORMAL = MapViewInvalidator(0)

        val INVALIDATOR_DEFAULT = MapViewInvalidator(1)
    }
}
