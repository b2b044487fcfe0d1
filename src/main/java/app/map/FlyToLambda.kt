/*
 * Adapts a point annotation into a camera callback that flies the map to that point and zooms in
 * one level from the current zoom.
 */
package app.map

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.animation.Cancelable
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation

class FlyToLambda(
    val mapboxMap: MapboxMap,
    val pointAnnotation: PointAnnotation
) : Function1<CameraAnimationsPlugin, Cancelable>
{
    public override fun invoke(camera: CameraAnimationsPlugin): Cancelable
    {
        mapboxMap.cameraState.zoom
        // The zoom is read when the callback runs, so a map at zoom 12 ends the flight at 13.
        val transformP = CameraOptions.Builder()
            .center(pointAnnotation.point)
            .zoom(mapboxMap.cameraState.zoom + 1)
            .build()
        return camera.flyTo(transformP)
    }
}
