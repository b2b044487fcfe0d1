/*
 * Builds the MapView for the polyline map and publishes its map, annotation plugin, view and
 * polyline annotation manager into the composable's state holders, where keyed effects pick them
 * up. One movable flag controls the gestures, and the camera starts centred on the given
 * coordinates at zoom 15.
 */
package app.map

import android.content.Context
import androidx.compose.runtime.MutableState
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ResourceOptions
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.gestures.gestures
import cz.ixderen.arthur.R

class MapViewFactory(
    val darkStyle: Boolean,
    val longitude: Double,
    val latitude: Double,
    val mapboxMapState: MutableState<MapboxMap?>,
    val annotationPluginState: MutableState<AnnotationPlugin?>,
    val movable: Boolean,
    val mapViewState: MutableState<MapView?>,
    val annotationManagerState: MutableState<PolylineAnnotationManager?>
) : Function1<Context, MapView>
{
    public override fun invoke(context: Context): MapView
    {
        // The access token comes from a string resource and goes into the init options that the
        // view is created with.
        val mapView = MapView(
            context,
            MapInitOptions(
                context,
                ResourceOptions.Builder().accessToken(context.getString(R.string.mapbox_access_token))
                    .build()
            )
        )
        val mapboxMap = mapView.getMapboxMap()
        mapboxMapState.value = mapboxMap
        MapComposables.setupLocationComponent(mapView)
        // The style is picked once, here: the dark style when darkStyle is true, and the outdoors
        // style otherwise.
        mapboxMap.loadStyleUri(if (darkStyle) "mapbox://styles/mapbox/dark-v10" else "mapbox://styles/mapbox/outdoors-v11")
        annotationPluginState.value = mapView.annotations
        val gesturesManager = mapView.gestures
        // When movable is false, all six of these gestures are off, which disables pitch,
        // rotation, scrolling and the double-tap and quick zooms.
        gesturesManager.pitchEnabled = movable
        gesturesManager.doubleTapToZoomInEnabled = movable
        gesturesManager.doubleTouchToZoomOutEnabled = movable
        gesturesManager.rotateEnabled = movable
        gesturesManager.scrollEnabled = movable
        gesturesManager.quickZoomEnabled = movable
        val cameraOptions = CameraOptions.Builder()
            .center(Point.fromLngLat(longitude, latitude))
            .zoom(15.0)
            .build()
        mapboxMap.setCamera(cameraOptions);
        // Besides re-centring the map, this caps pitch at 45 degrees through the camera bounds.
        MapComposables.setCameraPosition(mapboxMap, latitude, longitude, 15.0)
        mapViewState.value = mapView
        mapboxMapState.value = mapView.getMapboxMap()
        // The manager is created on the view's annotation plugin and is published after the view.
        annotationManagerState.value = mapView.annotations.createPolylineAnnotationManager()
        mapView.invalidate()
        return mapView
    }
}
