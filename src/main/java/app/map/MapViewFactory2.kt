/*
 * Factory that builds a configured MapView from a Context and publishes its parts into shared
 * Compose states. It reads the access token from resources, loads a dark or outdoors style, and
 * applies one gestures flag to six gesture kinds. It then positions the camera from stored state
 * or defaults and writes the view, map and a new point annotation manager back to their states.
 */
package app.map

import android.content.Context
import androidx.compose.runtime.MutableState
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ResourceOptions
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.gestures.gestures
import cz.ixderen.arthur.R

class MapViewFactory2(
    private val isDark: Boolean,
    private val defaultLatitude: Double,
    private val defaultLongitude: Double,
    private val defaultZoom: Double,
    private val mapState: MutableState<MapboxMap?>,
    private val annotationState: MutableState<AnnotationPlugin?>,
    private val gesturesEnabled: Boolean,
    private val latitudeState: MutableState<Double?>,
    private val longitudeState: MutableState<Double?>,
    private val zoomState: MutableState<Double?>,
    private val viewState: MutableState<MapView?>,
    private val managerState: MutableState<PointAnnotationManager?>,
) : (Context) -> MapView {

    override fun invoke(context: Context): MapView {
        val accessToken = context.getString(R.string.mapbox_access_token)
        val resourceOptions = ResourceOptions.Builder()
            .accessToken(accessToken)
            .build()
        val initOptions = MapInitOptions(context, resourceOptions)

        return MapView(context, initOptions).apply {
            // Map state is filled early so the map is reachable while the rest of setup runs; it
            // is assigned again at the end.
            mapState.value = getMapboxMap()
            MapComposables.setupLocationComponent(this)

            val styleUri = if (isDark) "mapbox://styles/mapbox/dark-v10" else "mapbox://styles/mapbox/outdoors-v11"
            getMapboxMap().loadStyleUri(styleUri)

            annotationState.value = this.annotations

            // A single flag turns pitch, double-tap zoom in, double-touch zoom out, rotation,
            // scrolling and quick zoom all on or off together.
            this.gestures.apply {
                pitchEnabled = gesturesEnabled
                doubleTapToZoomInEnabled = gesturesEnabled
                doubleTouchToZoomOutEnabled = gesturesEnabled
                rotateEnabled = gesturesEnabled
                scrollEnabled = gesturesEnabled
                quickZoomEnabled = gesturesEnabled
            }

            // Stored camera values override defaults one by one, e.g. a saved latitude with null
            // longitude and zoom uses the saved latitude plus the default longitude and zoom.
            val lat = latitudeState.value ?: defaultLatitude
            val lng = longitudeState.value ?: defaultLongitude
            val zoom = zoomState.value ?: defaultZoom
            MapComposables.setCameraPosition(getMapboxMap(), lat, lng, zoom)

            viewState.value = this
            mapState.value = getMapboxMap()
            // Each call of this factory creates a new point annotation manager and replaces
            // whatever the state held.
            managerState.value = this.annotations.createPointAnnotationManager()
            invalidate()
        }
    }
}
