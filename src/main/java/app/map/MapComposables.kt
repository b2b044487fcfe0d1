/*
 * Hosts Mapbox map views inside Compose, along with helpers for the location puck, bitmap
 * conversion and camera placement. pointMap and polylineMap each keep the map view, map,
 * annotation plugin and annotation manager in remembered holders that start empty, and the
 * AndroidView factory fills them when it builds the view. The LaunchedEffect blocks are keyed on
 * those holders, so they restart once the factory has published the values and can hand them on,
 * including to the caller's onMap. locationMap only unpacks a Location into pointMap.
 */
package app.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import app.settings.LocalSettings
import app.ui.isDarkTheme
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.PuckBearingSource
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.locationcomponent.createDefault2DPuck
import com.mapbox.maps.plugin.locationcomponent.location2
import com.mapbox.maps.plugin.scalebar.scalebar
import cz.ixderen.arthur.data.model.local.Location
import kotlinx.coroutines.CoroutineScope

object MapComposables {
    @Composable
    fun pointMap(
        modifier: Modifier = Modifier,
        latitude: Double,
        longitude: Double,
        onMap: (MapView, MapboxMap, PointAnnotationManager) -> Unit,
        movable: Boolean,
        zoom: Double
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        val settings = LocalSettings.current
        val darkStyle = isDarkTheme()
        // These holders start as null and are set by the view factory; remember keeps them across
        // recompositions but not across recreation.
        val annotationPluginState = remember { mutableStateOf<AnnotationPlugin?>(null) }
        val mapViewState = remember { mutableStateOf<MapView?>(null) }
        val mapboxMapState = remember { mutableStateOf<MapboxMap?>(null) }
        val annotationManagerState = remember { mutableStateOf<PointAnnotationManager?>(null) }
        // Unlike the holders above, these use rememberSaveable, so they survive recreation; the
        // casts give them typed MutableState access.
        val cameraPositioned = rememberSaveable(init = DefaultValueProvider.FALSE_VALUE) as MutableState<Boolean>
        val latitudeSaveable = rememberSaveable(init = DefaultValueProvider.NULL_VALUE) as MutableState<Double?>
        val longitudeSaveable = rememberSaveable(init = DefaultValueProvider.NULL_VALUE_2) as MutableState<Double?>
        val zoomSaveable = rememberSaveable(init = DefaultValueProvider.NULL_VALUE_3) as MutableState<Double?>
        // This is read during composition, so the effect below restarts only when a recomposition
        // sees a different camera state object, and its key is null while no map is published.
        val cameraState = mapboxMapState.value?.cameraState
        LaunchedEffect(
            cameraState,
            CameraStateSync(
                mapboxMapState,
                latitudeSaveable,
                longitudeSaveable,
                zoomSaveable,
                null
            ) as suspend CoroutineScope.() -> Unit
        )
        // Keyed on the settings only, so a change of darkStyle alone does not restart this effect
        // until the settings also change.
        LaunchedEffect(settings, MapStyleLoader(darkStyle, mapboxMapState, null) as suspend CoroutineScope.() -> Unit)
        // Keyed on the saved cameraPositioned flag, so the effect restarts each time that flag
        // flips.
        LaunchedEffect(
            cameraPositioned.value,
            CameraCenterCoroutine(
                latitude,
                longitude,
                zoom,
                cameraPositioned,
                mapboxMapState
            )
        )
        LaunchedEffect(
            lifecycleOwner.lifecycle,
            MapLifecycleObserver(
                lifecycleOwner,
                mapViewState,
                null
            ) as suspend CoroutineScope.() -> Unit
        )
        // Restarts whenever any of the three published values changes, so it runs again as the
        // factory fills them in.
        LaunchedEffect(
            mapViewState.value,
            mapboxMapState.value,
            annotationManagerState.value,
            MapAnnotationSetup(onMap, mapboxMapState, mapViewState, annotationManagerState, null) as suspend CoroutineScope.() -> Unit
        )
        // The factory builds the MapView once and publishes its parts into the holders; the third
        // argument is AndroidView's update callback, which runs after creation and again on
        // recomposition.
        AndroidView(
            MapViewFactory2(
                darkStyle,
                latitude,
                longitude,
                zoom,
                mapboxMapState,
                annotationPluginState,
                movable,
                latitudeSaveable,
                longitudeSaveable,
                zoomSaveable,
                mapViewState,
                annotationManagerState
            ),
            modifier,
            MapViewInvalidator.INVALIDATOR_NORMAL
        )
    }

    @Composable
    fun polylineMap(
        modifier: Modifier,
        latitude: Double,
        longitude: Double,
        onMap: (MapView, MapboxMap, PolylineAnnotationManager) -> Unit,
        movable: Boolean
    ) {
        val settings = LocalSettings.current
        val darkStyle = isDarkTheme()
        val annotationPluginState = remember { mutableStateOf<AnnotationPlugin?>(null) }
        val mapViewState = remember { mutableStateOf<MapView?>(null) }
        val mapboxMapState = remember { mutableStateOf<MapboxMap?>(null) }
        val annotationManagerState = remember { mutableStateOf<PolylineAnnotationManager?>(null) }
        // This flag is saved across recreation like the point map's flag, but this map keeps no
        // saved camera values.
        val cameraPositioned = rememberSaveable(init = DefaultValueProvider.FALSE_VALUE_2) as MutableState<Boolean>
        // Restarts on settings changes, using the dark flag read in this composition.
        LaunchedEffect(settings, MapStyleReloader(darkStyle, mapboxMapState, null) as suspend CoroutineScope.() -> Unit)
        LaunchedEffect(
            cameraPositioned.value,
            CameraZoomCoroutine(
                latitude,
                longitude,
                cameraPositioned,
                mapboxMapState
            )
        )
        LaunchedEffect(
            mapViewState.value,
            mapboxMapState.value,
            annotationManagerState.value,
            PolylineUpdateCoroutine(onMap, mapboxMapState, mapViewState, annotationManagerState)
        )
        // MapViewFactory takes longitude before latitude, and the arguments follow that order.
        AndroidView(
            MapViewFactory(
                darkStyle,
                longitude,
                latitude,
                mapboxMapState,
                annotationPluginState,
                movable,
                mapViewState,
                annotationManagerState
            ),
            modifier,
            MapViewInvalidator.INVALIDATOR_DEFAULT
        )
    }

    @Composable
    fun locationMap(
        modifier: Modifier = Modifier,
        location: Location,
        onMap: (MapView, MapboxMap, PointAnnotationManager) -> Unit,
        movable: Boolean,
        zoom: Double
    ) {
        pointMap(modifier, location.latitude, location.longitude, onMap, movable, zoom)
    }
    
    public fun setupLocationComponent(mapView: MapView)
    {
        val locationComponent2 = mapView.location2
        // Turns on the user location display with an accuracy ring around the position.
        locationComponent2.enabled = true
        locationComponent2.showAccuracyRing = true
        locationComponent2.locationPuck = locationComponent2.createDefault2DPuck(mapView.context, withBearing = true)
        locationComponent2.puckBearingEnabled = true
        // The puck bearing follows the device heading rather than the direction of movement.
        locationComponent2.puckBearingSource = PuckBearingSource.HEADING
        mapView.attribution.marginBottom = -256.0f
        mapView.scalebar.enabled = false
    }
    
    public fun drawableToBitmap(drawable: Drawable): Bitmap
    {
        // A BitmapDrawable returns its own bitmap without any drawing, so the caller shares that
        // bitmap with the drawable.
        return if (drawable is BitmapDrawable) {
            drawable.bitmap
        } else {
            // mutate keeps setBounds from changing other drawables that share this one's constant
            // state; the bitmap takes the intrinsic size, so a 24 by 48 drawable becomes a 24 by
            // 48 ARGB bitmap that it is drawn across.
            val mutated = drawable.mutate()
            val width = mutated.intrinsicWidth
            val height = mutated.intrinsicHeight
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            mutated.setBounds(0, 0, canvas.width, canvas.height)
            mutated.draw(canvas)
            bitmap
        }
    }
    
    public fun setCameraPosition(map: MapboxMap, latitude: Double, longitude: Double, zoom: Double)
    {
        // The camera bounds allow at most 45 degrees of pitch, and then center and zoom are
        // applied in a single setCamera call.
        map.setBounds(CameraBoundsOptions.Builder().maxPitch(45.0).build())
        map.setCamera(
            CameraOptions.Builder()
                .center(Point.fromLngLat(longitude, latitude))
                .zoom(zoom)
                .build()
        )
    }
}
